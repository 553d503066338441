/*
 * Checks that a group collects figures, including the public figure fields of any other object,
 * and applies each transformation, copy and hiding to every member it holds. Tests read the
 * group's element count and array directly.
 */
package svg;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Un groupe réunit des figures et agit sur chacune.
 */
public class GroupeTest {

    private static final double EPS = 1e-9;

    /** Objet d'un élève dont les attributs publics sont des figures. */
    public static class Bonhomme {
        /**
         * The two public figures become members when a Bonhomme is added; the private circle does
         * not, so the count is 1 + 2 = 3.
         */
        public Cercle tete = new Cercle(100, 100, 10);
        public Rectangle corps = new Rectangle(90, 110, 20, 40);
        private Cercle ombre = new Cercle(100, 160, 5);
    }

    @Test
    public void ajouteFiguresEtAttributsPublics() {
        Groupe g = new Groupe("g");
        Cercle c = new Cercle(50, 50, 10);
        Bonhomme b = new Bonhomme();
        g.ajouter(c);
        g.ajouter(b);
        assertEquals(3, g.nbElm);
        assertSame(c, g.elements[0]);
        assertTrue(g.toString("").contains("Cercle"));
        assertTrue(g.toString("").contains("Rectangle"));
        // The group's description lists each member and ends with "fin Groupe" and a newline.
        assertTrue(g.toString("").endsWith("fin Groupe\n"));
    }

    @Test
    public void agitSurChaqueMembre() {
        Groupe g = new Groupe();
        Cercle c = new Cercle(50, 50, 10);
        Bonhomme b = new Bonhomme();
        g.ajouter(c);
        g.ajouter(b);

        g.translation(10, 0);
        assertEquals(60, c.centre().x(), EPS);
        assertEquals(110, b.tete.centre().x(), EPS);
        assertEquals(100, b.corps.coinHG().x(), EPS);

        g.rotation(180, new Point(0, 0));
        // A half turn about the origin sends the circle's x from 60 to -60.
        assertEquals(-60, c.centre().x(), EPS);
        assertEquals(-110, b.corps.coinHG().y(), EPS);

        g.homothetie(2);
        assertEquals(20, c.rayon(), EPS);
        assertEquals(40, b.corps.largeur(), EPS);

        // The copy holds three new figures; moving it leaves the original circle at -60 * 2 =
        // -120.
        Groupe copie = g.copie();
        assertEquals(3, copie.nbElm);
        assertNotSame(c, copie.elements[0]);
        copie.translation(1, 0);
        assertEquals(-120, c.centre().x(), EPS);

        g.cache();
        assertFalse(c.visible());
        assertFalse(b.tete.visible());
        assertFalse(b.corps.visible());
    }
}
