package svg;

import java.awt.Graphics2D;
import java.awt.Shape;

class ShapeDescription {
  private final Canvas canvas;
  private Shape shape;
  private String colorStringFond;
  private float alphaFond;
  private String colorStringTrait;
  private float alphaTrait;

  public ShapeDescription(Canvas canvas, Shape shape, String colorF, float alphaF, String colorT, float alphaT) {
    this.canvas = canvas;
    this.shape = shape;
    this.colorStringFond = colorF;
    this.alphaFond = alphaF;
    this.colorStringTrait = colorT;
    this.alphaTrait = alphaT;
  }

  public void draw(Graphics2D graphic) {
    Canvas.access$200(canvas, colorStringFond, alphaFond);
    graphic.fill(shape);
    Canvas.access$200(canvas, colorStringTrait, alphaTrait);
    graphic.draw(shape);
  }
}
