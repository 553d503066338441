/*
 * Swing panel that paints itself by copying the Ecran canvas image at its top-left corner.
 */
package svg;

import java.awt.Graphics;

import javax.swing.JPanel;

class CanvasPane extends JPanel {
  private final Ecran canvas;

  CanvasPane(Ecran canvas) {
    this.canvas = canvas;
  }

  public void paint(Graphics g) {
    g.drawImage(canvas.canvasImage, 0, 0, null);
  }

}
