/*
 * Checks the geometry of each kind of figure by reading back centres, corners, sizes and angles
 * after moves, rotations, scalings and setters. Each test builds its figures without colours and
 * compares coordinates with a small tolerance. Path tests also cover turtle-style moves, curves,
 * removal of points, the 100-point limit and out-of-range indexes. The last tests check that
 * copies equal their source but change independently.
 */
package svg;

import static org.junit.Assert.*;

import java.awt.geom.PathIterator;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Géométrie de chaque sorte de figure après ses déplacements et ses mutateurs.
 */
public class FiguresTest {

    /**
     * Tolerance for doubles that go through trigonometry, where a rotation of 90 degrees does not
     * give exact integers.
     */
    private static final double EPS = 1e-9;

    private static void assertPoint(double x, double y, Point p) {
        assertEquals(x, p.x(), EPS);
        assertEquals(y, p.y(), EPS);
    }

    @Test
    public void cercle() {
        Cercle c = new Cercle(100, 100, 30);
        c.translation(10, -20);
        assertPoint(110, 80, c.centre());
        c.rayon(40);
        // Scaling without a centre works about the origin: radius 40 becomes 20 and centre (110,
        // 80) becomes (55, 40).
        c.homothetie(0.5);
        assertEquals(20, c.rayon(), EPS);
        assertPoint(55, 40, c.centre());
        c.place(200, 200);
        // Rotating (200, 200) by 90 degrees about (100, 200) turns the offset (100, 0) into (0,
        // -100), giving (100, 100).
        c.rotation(90, new Point(100, 200));
        assertPoint(100, 100, c.centre());
        // A point at distance 20, equal to the radius, counts as inside; at 21 it does not.
        assertTrue(c.inclus(new Point(100, 120)));
        assertFalse(c.inclus(new Point(100, 121)));
    }

    @Test
    public void ellipse() {
        Ellipse e = new Ellipse(50, 50, 40, 20);
        e.largeur(60);
        e.hauteur(30);
        // Rotation without a centre changes only the angle: the centre stays at (50, 50) until the
        // scaling by 2 gives (100, 100).
        e.rotation(30);
        e.homothetie(2);
        assertEquals(120, e.largeur(), EPS);
        assertEquals(60, e.hauteur(), EPS);
        assertEquals(30, e.angle(), EPS);
        assertPoint(100, 100, e.centre());
        e.rotation(15);
        // Angles add up to 30 + 15 + 90 = 135, and the centre (100, 100) turns about the origin to
        // (100, -100).
        e.rotation(90, new Point(0, 0));
        assertEquals(135, e.angle(), EPS);
        assertPoint(100, -100, e.centre());
    }

    @Test
    public void rectangle() {
        Rectangle r = new Rectangle(10, 20, 40, 30);
        r.translation(5, 5);
        // The corner (10, 20) moved by (5, 5) is (15, 25), so the lower-right corner of the 40 by
        // 30 rectangle is (55, 55) and its centre (35, 40).
        assertPoint(55, 55, r.coinBD());
        assertPoint(35, 40, r.centre());
        r.rotation(15);
        r.rotation(15);
        assertEquals(30, r.angle(), EPS);
        r.rotation(-30);
        r.homothetie(2);
        r.place(0, 0);
        assertPoint(0, 0, r.coinHG());
        assertPoint(80, 60, r.coinBD());
        assertTrue(r.inclus(new Point(80, 60)));
        assertFalse(r.inclus(80.5, 10));
        // The point (40, 30) is the centre and lies 30 from the top and bottom edges, so a radius
        // of 30 is accepted and 31 is not.
        assertTrue(r.inclus(new Point(40, 30), 30));
        assertFalse(r.inclus(new Point(40, 30), 31));
        r.rotation(90);
        // The centre (40, 30) turns to (30, -40), so (40, 30) is no longer inside.
        assertPoint(30, -40, r.centre());
        assertFalse(r.inclus(40, 30));
        assertTrue(r.inclus(new Point(30, -40), 29));
    }

    @Test
    public void rectangleGardeUneCopieDuPointDonne() {
        Point p = new Point(10, 10);
        Rectangle r = new Rectangle(p, 20, 20);
        p.translation(30, 0);
        assertPoint(10, 10, r.coinHG());
    }

    @Test
    public void triangle() {
        Triangle t = new Triangle(0, 0, 60, 0, 0, 30);
        // The centre is the mean of the vertices: ((0 + 60 + 0) / 3, (0 + 0 + 30) / 3) = (20, 10).
        assertPoint(20, 10, t.centre());
        t.placer(100, 100);
        assertPoint(100, 100, t.centre());
        // placer moves the centre by (80, 90), so p1 goes from (0, 0) to (80, 90).
        assertPoint(80, 90, t.p1());
        t.p3(new Point(80, 150));
        // The vertices (80, 90), (140, 90) and (80, 150) average to (100, 110).
        assertPoint(100, 110, t.centre());
    }

    @Test
    public void trait() {
        Trait t = new Trait(0, 0, 30, 40);
        assertEquals(50, t.longueur(), EPS);
        assertPoint(15, 20, t.milieu());
        // Setting the angle keeps p1 and the length 50, which puts p2 at (-50, 0).
        t.angle(90);
        assertPoint(-50, 0, t.p2());
        t.p1(new Point(-50, 10));
        assertEquals(10, t.longueur(), EPS);
    }

    @Test
    public void cheminAvanceTourneEtSeCourbe() {
        Chemin ch = new Chemin();
        ch.depart(new Point(100, 100));
        // The first move goes up, from (100, 100) to (100, 50); after the right turn the next move
        // goes to (150, 50), and after the left turn up again to (150, 40).
        ch.avance(50);
        ch.droite(90);
        ch.avance(50);
        ch.gauche(90);
        ch.avance(10);
        assertPoint(100, 50, ch.pt(1));
        assertPoint(150, 50, ch.pt(2));
        assertPoint(150, 40, ch.fin());
        // queue drops the last point, so its end is (150, 50).
        Chemin queue = ch.queue();
        assertPoint(150, 50, queue.fin());
        assertEquals(4, ch.nbPts());
        // A curve adds two points, a control point and an end point, so the count goes from 4 to 6
        // and point 4 is the control point.
        ch.ajouteCourbe(new Point(200, 40), new Point(200, 100));
        assertEquals(6, ch.nbPts());
        assertEquals(5, ch.queue().nbPts());
        assertTrue(ch.pt(4).ctrl());
        // Removing point 0 makes (100, 50) the new start.
        ch.enlevePt(0);
        assertPoint(100, 50, ch.depart());
        assertTrue(ch.inclus(new Point(150, 50)));
        assertFalse(ch.inclus(new Point(150, 51)));
    }

    @Test
    public void cheminPleinGardeSesCentPoints() {
        Chemin ch = new Chemin();
        for (int i = 0; i != 99; i++)
            ch.ajoutePt(i, i);
        // With 99 points, the two curves would need four more points, but the count stops at 100.
        ch.ajouteCourbe(new Point(0, 5), new Point(5, 5));
        ch.ajouteCourbe(new Point(0, 6), new Point(6, 6));
        assertEquals(100, ch.nbPts());
        ch.translation(1, 0);
        // Point 98 is still the one added in the loop, (98, 98), shifted by the translation to
        // (99, 98).
        assertPoint(99, 98, ch.pt(98));
    }

    @Test
    public void cheminPointInexistantLaisseLeCheminIntact() {
        Chemin ch = new Chemin(new Point[] {new Point(1, 2), new Point(3, 4)}, 2);
        PrintStream err = System.err;
        ByteArrayOutputStream sortie = new ByteArrayOutputStream();
        System.setErr(new PrintStream(sortie, true));
        try {
            // Index 5 is outside the 2-point path: an error message goes to System.err and both
            // points stay unchanged.
            ch.pt(new Point(9, 9), 5);
        } finally {
            System.setErr(err);
        }
        assertTrue(sortie.toString().contains("le point no 5 n'existe pas"));
        assertEquals(2, ch.nbPts());
        assertPoint(1, 2, ch.pt(0));
        assertPoint(3, 4, ch.pt(1));
    }

    @Test
    public void courbe() {
        Courbe c = new Courbe(0, 0, 50, 0, 50, 50);
        c.translation(10, 10);
        c.rotation(90);
        // The constructor takes p1, then the control point, then p2. Rotation without a centre
        // pivots about the control point (60, 10), turning (10, 10) into (60, 60) and (60, 60)
        // into (110, 10).
        assertPoint(60, 10, c.ctrl());
        assertPoint(60, 60, c.p1());
        assertPoint(110, 10, c.p2());
        c.epaisseurT(2);
        assertEquals(2, c.copie().epaisseurT(), EPS);
        c.homothetie(0.5);
        c.place(0, 0);
        assertPoint(0, 0, c.p1());
        // Halving turns the offset from p1 to p2, (50, -50), into (25, -25); place then puts p1 at
        // the origin.
        assertPoint(25, -25, c.p2());
    }

    @Test
    public void bougeVerticalementJusquAuBout() {
        Cercle c = new Cercle(100, 100, 30);
        // A purely vertical move must still cover the whole 40.
        c.bouge(0, 40);
        assertPoint(100, 140, c.centre());
    }

    @Test
    public void copieEgaleEtSeparee() {
        Rectangle r = new Rectangle(10, 20, 30, 40, "rouge", 0.5, "bleu", 1);
        r.rotation(30);
        r.epaisseurT(3);
        Rectangle rc = r.copie();
        assertEquals(30, rc.angle(), EPS);
        assertEquals(3, rc.epaisseurT(), EPS);
        assertNotSame(r, rc);
        assertPoint(10, 20, rc.coinHG());
        assertEquals(30, rc.largeur(), EPS);
        assertEquals("rouge", rc.couleurF());
        rc.translation(5, 0);
        assertPoint(10, 20, r.coinHG());

        Chemin ch = new Chemin(new Point[] {new Point(1, 2), new Point(3, 4)}, 2);
        ch.droite(90);
        ch.fermer();
        Chemin chc = ch.copie();
        // The copied path must keep its closing: its last segment is SEG_CLOSE.
        PathIterator it = chc.figure().getPathIterator(null);
        int dernier = -1;
        for (; !it.isDone(); it.next())
            dernier = it.currentSegment(new double[6]);
        assertEquals(PathIterator.SEG_CLOSE, dernier);
        assertEquals(2, chc.nbPts());
        chc.translation(1, 1);
        assertPoint(1, 2, ch.pt(0));
        assertPoint(2, 3, chc.pt(0));
        // The copy keeps the heading from the right turn, so moving 10 from (4, 5) ends at (14,
        // 5).
        chc.avance(10);
        assertPoint(14, 5, chc.fin());

        Ellipse e = new Ellipse(50, 50, 40, 20);
        e.rotation(30);
        e.epaisseurT(3);
        Ellipse ec = e.copie();
        assertEquals(30, ec.angle(), EPS);
        assertEquals(3, ec.epaisseurT(), EPS);

        Cercle c = new Cercle(5, 6, 7);
        c.epaisseurT(2);
        Cercle cc = c.copie();
        assertEquals(2, cc.epaisseurT(), EPS);
        cc.rayon(1);
        assertEquals(7, c.rayon(), EPS);
        assertPoint(5, 6, cc.centre());
    }
}
