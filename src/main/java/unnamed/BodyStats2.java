package unnamed;

/** Skinfold caliper readings of the seven body fat sites. */
public final class BodyStats2 {
    public String tricep      = "";
    public String abdominal   = "";
    public String chest       = "";
    public String thigh       = "";
    public String suprailiac  = "";
    public String midaxillary = "";
    public String subscapular = "";
}
