/*
 * Window listener that gives keyboard focus to the Ecran canvas as soon as the window first opens.
 */
package svg;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CanvasClosure extends WindowAdapter {

  final Ecran canvas;

  CanvasClosure(Ecran canvas) {
    this.canvas = canvas;
  }

  @Override
  public void windowOpened(WindowEvent e) {
    canvas.requestFocus();
  }

}
