package wallpaper.constraint;

/**
 * A guideline: anchors may also attach to its centre line.
 */
public class GuideWidget extends ConstraintWidget {
}
