/*
 * Holds one shape with its fill and stroke colours and opacities, and draws it on request through
 * the Ecran canvas.
 */
package svg;

import java.awt.Graphics2D;
import java.awt.Shape;

class ShapeDescription {
  private final Ecran canvas;
  private Shape shape;
  private String colorStringFond;
  private float alphaFond;
  private String colorStringTrait;
  private float alphaTrait;

  public ShapeDescription(Ecran canvas, Shape shape, String colorF, float alphaF, String colorT, float alphaT) {
    this.canvas = canvas;
    this.shape = shape;
    this.colorStringFond = colorF;
    this.alphaFond = alphaF;
    this.colorStringTrait = colorT;
    this.alphaTrait = alphaT;
  }

  public void draw(Graphics2D graphic) {
    // Fills first and strokes second, so the outline is drawn over the fill; each step sets its
    // colour on the canvas before drawing.
    canvas.setContextColor(colorStringFond, alphaFond);
    graphic.fill(shape);
    canvas.setContextColor(colorStringTrait, alphaTrait);
    graphic.draw(shape);
  }
}
