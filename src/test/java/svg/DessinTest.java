/*
 * Checks what the screen's canvas actually shows after figures are created, hidden, shown or
 * changed, and what the text descriptions of figures contain. Before each test the screen is
 * emptied, so pixel reads and pixel counts see only the figures made in that test. Three helpers
 * support the assertions: one reads one pixel, one counts the pixels of a colour in a band at the
 * top of the drawing, and one captures what a call prints to standard output.
 */
package svg;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

/**
 * Ce que la fenêtre montre, le texte et les descriptions des figures.
 */
public class DessinTest {

    /**
     * Colours are kept as packed ints from getRGB, so a pixel read can be compared to them with
     * plain int equality.
     */
    private static final int BLANC = Color.white.getRGB();
    private static final int ROUGE = Color.red.getRGB();
    private static final int BLEU = Color.blue.getRGB();

    /** Figure d'un élève, avec un attribut public. */
    public static class Balle extends Cercle {
        /**
         * Public field, so the dump is expected to list it with its value, as in "public int
         * vies\t= 3".
         */
        public int vies = 3;
        public Balle() { super(400, 400, 10); }
    }

    /**
     * Runs before every test, so pixels left by earlier figures cannot change the colour reads or
     * counts.
     */
    @Before
    public void videLEcran() {
        Ecran.vider();
    }

    private static int couleur(int x, int y) {
        return ((BufferedImage) Ecran.getEcran().canvasImage).getRGB(x, y);
    }

    /**
     * Scans x from 0 to 499 and y from 0 to 149, which is 75,000 pixel reads; text placed at y =
     * 100 must fall inside this band to be counted.
     */
    private static int compte(int rgb) {
        int n = 0;
        for (int x = 0; x < 500; x++)
            for (int y = 0; y < 150; y++)
                if (couleur(x, y) == rgb) n++;
        return n;
    }

    /**
     * System.out is restored in the finally block even if the runnable throws, so later tests
     * print normally; the stream flushes on each write.
     */
    private static String sortie(Runnable r) {
        PrintStream out = System.out;
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        System.setOut(new PrintStream(s, true));
        try {
            r.run();
        } finally {
            System.setOut(out);
        }
        return s.toString();
    }

    @Test
    public void cercleDessinePuisEfface() {
        Cercle c = new Cercle(250, 250, 30, "rouge", 1, "noir", 1);
        assertEquals(ROUGE, couleur(250, 250));
        c.cache();
        assertEquals(BLANC, couleur(250, 250));
        c.montre();
        assertEquals(ROUGE, couleur(250, 250));
        // A circle with fill "aucune" drawn over the red centre leaves the pixel red, so that fill
        // paints nothing inside.
        new Cercle(250, 250, 10, "aucune", 1, "noir", 1);
        assertEquals(ROUGE, couleur(250, 250));
        Ecran.vider();
        assertEquals(BLANC, couleur(250, 250));
    }

    @Test
    public void modeZeroNeDessinePas() {
        // MODE is set back to 1 in finally, because the last two lines and every other test expect
        // figures to be drawn.
        Ecran.MODE = 0;
        try {
            Cercle c = new Cercle(100, 400, 20, "bleu", 1, "noir", 1);
            assertFalse(c.visible());
            assertEquals(BLANC, couleur(100, 400));
        } finally {
            Ecran.MODE = 1;
        }
        new Cercle(100, 400, 20, "bleu", 1, "noir", 1);
        assertEquals(BLEU, couleur(100, 400));
    }

    @Test
    public void texteEcritPuisChange() {
        Texte t = new Texte(50, 100, "HHHH", 30, "rouge", 1);
        assertTrue(compte(ROUGE) > 0);
        t.couleur("bleu", 1);
        // Recolouring must repaint the whole text: no red pixel may remain once it turns blue.
        assertEquals(0, compte(ROUGE));
        int petit = compte(BLEU);
        assertTrue(petit > 0);
        // Size 50 must cover more blue pixels than size 30, and a single "H" at size 50 fewer than
        // "HHHH" at size 30.
        t.taille(50);
        assertTrue(compte(BLEU) > petit);
        t.texte("H");
        assertEquals("H", t.texte());
        assertTrue(compte(BLEU) < petit);
    }

    @Test
    public void descriptions() {
        Rectangle r = new Rectangle(10, 20, 30, 40, "vert", 0.5, "noir", 1);
        String s = r.toString();
        assertTrue(s.contains("====== Rectangle ["));
        assertTrue(s.contains("fond : vert 0.5"));
        assertTrue(s.contains("- private double largeur \t= 30.0"));
        assertTrue(s.contains("- private Point coinHG \t= Point(10.0,20.0)"));
        // infos must print exactly the toString text followed by one newline.
        assertEquals(s + "\n", sortie(r::infos));

        String d = sortie(new Balle()::dump);
        assertTrue(d.contains("Classe : svg.DessinTest$Balle"));
        assertTrue(d.contains("public DessinTest$Balle()"));
        assertTrue(d.contains("public int vies\t= 3"));
        assertTrue(d.contains("public void rayon(double)"));
        assertFalse(d.contains("description"));
    }
}
