package display.systemView;

/**
 * RailLine gives relationship between a block and a source or another rail. Its dot can be tested
 * against a rail block.
 */
public interface RailLine {
  Block getPreBlock();

  RailBlock getPostBlock();

  boolean isDotContained(RailBlock block);

  /**
   * True when the line starts from a non-rail block.
   */
  boolean hasRootDot();

  public static final double START_LENGTH = 8.0d;
  public static final double DOT_WIDTH = 5.0d;
  public static final double THICKNESS = 3.0d;
  public static final double DOT_INSET = 2.0d;
  /**
   * Margins above and below each equal the line thickness.
   */
  public static final double LINE_INSET = THICKNESS;
}
