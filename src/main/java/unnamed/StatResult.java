package unnamed;

/**
 * Represents a single metric's accumulated statistics for a category period.
 */
public final class StatResult {
   public boolean hasValue = false;
   public double count = 0;
   public double min = Double.MAX_VALUE;
   public double max = -Double.MAX_VALUE;
   public double average = 0;
   public double periods = 0;
   public double total = 0;
}
