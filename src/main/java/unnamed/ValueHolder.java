/*
 * Contract for an object that takes six string values through numbered setters and returns the
 * first three through matching getters.
 */
package unnamed;

public interface ValueHolder {
    void setFirstValue(String value);

    void setSecondValue(String value);

    void setThirdValue(String value);

    void setFourthValue(String value);

    void setFifthValue(String value);

    void setSixthValue(String value);

    String getFirstValue();

    String getSecondValue();

    String getThirdValue();
}
