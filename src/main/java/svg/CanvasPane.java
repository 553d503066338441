package svg;

import java.awt.Graphics;

import javax.swing.JPanel;

class CanvasPane extends JPanel {
  private final Canvas canvas;

  CanvasPane(Canvas canvas) {
    this.canvas = canvas;
  }

  public void paint(Graphics g) {
    g.drawImage(Canvas.access$100(canvas), 0, 0, null);
  }

}
