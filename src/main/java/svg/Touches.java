/*
 * Frame that listens to its own key events and prints the typed key when it is 'r' or 'b'.
 */
package svg;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class Touches extends JFrame implements KeyListener {

  Touches() {
		addKeyListener(this);
		// Asks for focus once the window opens, so that key events reach this frame.
		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				requestFocus();
			}
		});
		setVisible(true);
	}

	public void keyPressed(KeyEvent evt) {
	}

	public void keyReleased(KeyEvent evt){
	}

	public void keyTyped(KeyEvent evt) {
		if (evt.getKeyChar() == 'r')
			System.out.println("r");
		else if (evt.getKeyChar() == 'b')
			System.out.println("b");
		this.repaint();
	}
}
