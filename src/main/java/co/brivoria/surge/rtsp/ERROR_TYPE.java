package co.brivoria.surge.rtsp;

public final class ERROR_TYPE {
  public final static ERROR_TYPE LOST_CONNECTION = new ERROR_TYPE("LOST_CONNECTION");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static ERROR_TYPE swigToEnum(int swigValue) {
    // Fast path for the case where each constant's value equals its index, then a linear scan,
    // then an exception. Example: 0 returns LOST_CONNECTION and 1 throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ERROR_TYPE.class + " with value " + swigValue);
  }

  private ERROR_TYPE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ERROR_TYPE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ERROR_TYPE(String swigName, ERROR_TYPE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static ERROR_TYPE[] swigValues = { LOST_CONNECTION };
  /**
   * Static initialisers run in text order, so LOST_CONNECTION was already numbered from the
   * default 0 before this reset, which changes no constant.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
