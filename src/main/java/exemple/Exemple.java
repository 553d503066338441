package exemple;

import java.awt.event.MouseEvent;

import svg.*;

/**
 * Exemple d'utilisation de la bibliothèque : une figure de chaque sorte,
 * un texte, un groupe, deux figures à déplacer à la souris et un abonné
 * qui affiche ce qu'il reçoit. La fenêtre reste ouverte jusqu'à sa fermeture.
 */
public class Exemple {

    /**
     * Abonné de l'écran : affiche les touches et les mouvements de la souris.
     */
    public static class Spectateur implements Abonne {
        public void toucheAppuyee(char touche) { System.out.println("touche " + touche); }
        public void sourisAppuyee(int x, int y) { System.out.println("souris appuyée " + x + "," + y); }
        public void sourisBouge(Integer x, Integer y) { System.out.println("souris en " + x + "," + y); }
        public void mouseClicked(MouseEvent e) { System.out.println("clic " + e.getClickCount()); }
        public void mouseMoved(MouseEvent e) { System.out.println("mouseMoved " + e.getX() + "," + e.getY()); }
        public void clicSouris(Point p) { System.out.println("clic en " + p); }
    }

    public static void main(String[] args) {
        Cercle cercle = new Cercle(100, 100, 50, "rouge", 1, "noir", 1);
        new Ellipse(350, 80, 160, 60, "jaune", 1, "noir", 1);
        Rectangle rectangle = new Rectangle(30, 200, 120, 70, "bleu", 0.6, "noir", 1);
        new Triangle(200, 300, 300, 300, 250, 200, "vert", 1, "noir", 1, 2);
        new Trait(20, 480, 480, 480, "magenta", 1, 3);

        Chemin chemin = new Chemin();
        chemin.couleurT("orange", 1);
        chemin.depart(new Point(350, 250));
        chemin.avance(60);
        chemin.droite(90);
        chemin.avance(60);
        chemin.ajouteCourbe(new Point(470, 300), new Point(410, 350));

        new Courbe(50, 400, 150, 300, 250, 400, "blanc", 0, "cyan", 1);
        new Texte(160, 40, "Bonjour !", 20, "noir", 1);

        Groupe groupe = new Groupe("petit groupe");
        groupe.ajouter(new Cercle(300, 400, 20, "gris", 1, "noir", 1));
        groupe.ajouter(new Rectangle(330, 380, 40, 40, "vert", 1, "noir", 1));
        groupe.translation(60, 0);

        cercle.selectionnable(true);
        cercle.deplacable(true);
        rectangle.selectionnable(true);
        rectangle.deplacable(true);

        Ecran.getEcran().abonne(new Spectateur());
    }
}
