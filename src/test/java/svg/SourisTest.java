/*
 * Drives the screen's mouse and key listeners directly with synthetic AWT events, then checks the
 * selection and movement of figures and the calls an Abonne receives. Tests share the single
 * screen instance. Helpers build events at drawing coordinates, and a drag is a press, two drags
 * and a release.
 */
package svg;

import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Souris et clavier, par les écouteurs de l'écran.
 */
public class SourisTest {

    private static final double EPS = 1e-9;

    /**
     * The single screen instance also serves as the source of every synthetic event.
     */
    private final Ecran ecran = Ecran.getEcran();

    /** Abonné qui note chaque appel reçu. */
    public static class Journal implements Abonne {
        /**
         * Each call received is appended in order, so a test can compare the whole sequence at
         * once.
         */
        final List<String> appels = new ArrayList<>();
        public void toucheAppuyee(char touche) { appels.add("touche " + touche); }
        public void sourisAppuyee(int x, int y) { appels.add("appuyee " + x + "," + y); }
        public void sourisBouge(Integer x, Integer y) { appels.add("bouge " + x + "," + y); }
        public void mouseClicked(MouseEvent e) { appels.add("clic " + e.getClickCount()); }
        public void mouseMoved(MouseEvent e) { appels.add("mouseMoved " + e.getX()); }
        public void appuiTouche(Integer code) { appels.add("code " + code); }
    }

    /** Un évènement de la souris au point (x, y) du dessin. */
    private MouseEvent souris(int id, int x, int y, int modifiers, int bouton) {
        // Window coordinates are the drawing point plus (8, 30); the screen hands subscribers (x,
        // y) back in drawing coordinates, while mouseMoved receives the raw event, for example 460
        // + 8 = 468.
        return new MouseEvent(ecran, id, 0, modifiers, x + 8, y + 30, 1, false, bouton);
    }

    private void clic(int x, int y, int modifiers) {
        ecran.mouseClicked(souris(MouseEvent.MOUSE_CLICKED, x, y, modifiers, MouseEvent.BUTTON1));
    }

    private void glisse(int x, int y, int dx, int dy) {
        ecran.mousePressed(souris(MouseEvent.MOUSE_PRESSED, x, y, 0, MouseEvent.BUTTON1));
        // Drags use integer halves of the offset and then the full offset; the figure must end
        // moved by (dx, dy).
        ecran.mouseDragged(souris(MouseEvent.MOUSE_DRAGGED, x + dx / 2, y + dy / 2, 0, MouseEvent.NOBUTTON));
        ecran.mouseDragged(souris(MouseEvent.MOUSE_DRAGGED, x + dx, y + dy, 0, MouseEvent.NOBUTTON));
        ecran.mouseReleased(souris(MouseEvent.MOUSE_RELEASED, x + dx, y + dy, 0, MouseEvent.BUTTON1));
    }

    @Test
    public void laPlusAncienneFigureSuitLeGlisser() {
        Cercle ancien = new Cercle(100, 300, 20);
        Rectangle recent = new Rectangle(300, 300, 40, 40);
        for (Figure f : new Figure[] {ancien, recent}) {
            f.selectionnable(true);
            f.deplacable(true);
        }
        // Clicking the rectangle and then the circle leaves only the circle selected; the drag by
        // (20, 10) then moves it from (100, 300) to (120, 310) and leaves the rectangle at x 300.
        clic(310, 310, 0);
        clic(100, 300, 0);
        assertTrue(ancien.selectionne());
        assertFalse(recent.selectionne());
        glisse(100, 300, 20, 10);
        assertEquals(120, ancien.centre().x(), EPS);
        assertEquals(310, ancien.centre().y(), EPS);
        assertEquals(300, recent.coinHG().x(), EPS);
    }

    @Test
    public void deuxFiguresChoisiesAvecMajusculeBougentEnsemble() {
        Cercle a = new Cercle(100, 200, 20);
        Cercle b = new Cercle(300, 200, 20);
        Cercle c = new Cercle(200, 200, 20);
        for (Figure f : new Figure[] {a, b, c}) {
            f.multiSelectionnable(true);
            f.deplacable(true);
        }
        clic(100, 200, 0);
        clic(300, 200, InputEvent.SHIFT_DOWN_MASK);
        clic(200, 200, InputEvent.SHIFT_DOWN_MASK);
        // A second shift-click on c deselects it, so dragging b by (-10, 20) moves only a and b.
        clic(200, 200, InputEvent.SHIFT_DOWN_MASK);
        assertFalse(c.selectionne());
        glisse(300, 200, -10, 20);
        assertEquals(90, a.centre().x(), EPS);
        assertEquals(220, a.centre().y(), EPS);
        assertEquals(290, b.centre().x(), EPS);
        assertEquals(220, b.centre().y(), EPS);
        assertEquals(200, c.centre().x(), EPS);
    }

    @Test
    public void unAbonneRecoitSourisEtTouches() {
        Journal j = new Journal();
        ecran.abonne(j);
        // Only 'a', 'B' and '7' are expected to reach toucheAppuyee; the space and '+' produce no
        // entry.
        for (char touche : new char[] {'a', 'B', '7', ' ', '+'})
            ecran.keyTyped(new KeyEvent(ecran, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, touche));
        // The right-button press produces no entry; only the left-button press gives "appuyee
        // 450,20".
        ecran.mousePressed(souris(MouseEvent.MOUSE_PRESSED, 450, 20, 0, MouseEvent.BUTTON3));
        ecran.mousePressed(souris(MouseEvent.MOUSE_PRESSED, 450, 20, 0, MouseEvent.BUTTON1));
        // One move gives two entries: sourisBouge with drawing coordinates and mouseMoved with the
        // raw event x.
        ecran.mouseMoved(souris(MouseEvent.MOUSE_MOVED, 460, 25, 0, MouseEvent.NOBUTTON));
        clic(450, 20, 0);
        assertEquals(Arrays.asList("touche a", "touche B", "touche 7", "appuyee 450,20",
            "bouge 460,25", "mouseMoved 468", "clic 1"), j.appels);
    }

    @Test
    public void appuiToucheRecoitLeCodeDeLaTouche() {
        Journal j = new Journal();
        ecran.abonne(j);
        // A key press with no character passes its key code to appuiTouche and triggers no other
        // call.
        ecran.keyPressed(new KeyEvent(ecran, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
        assertEquals(Arrays.asList("code " + KeyEvent.VK_LEFT), j.appels);
    }
}
