// Stand-in for the colour-wheel picker library's paint factory (not served by any registry).
package paint;

public final class PaintFactory {
    public static PaintBuilder newPaint() {
        return new PaintBuilder();
    }
}
