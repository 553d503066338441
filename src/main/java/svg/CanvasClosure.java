package svg;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CanvasClosure extends WindowAdapter {

  final Canvas canvas;

  CanvasClosure(Canvas canvas) {
    this.canvas = canvas;
  }

  @Override
  public void windowOpened(WindowEvent e) {
    canvas.requestFocus();
  }

}
