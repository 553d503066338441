/*
 * Operations shared by single figures and groups, so a Groupe can hold either kind and forward
 * display, transformation and selection calls to its members.
 */
package svg;

public interface Groupable {
    public void groupe(Groupe g);
    public void selectionne(boolean b);
    public void rotation(double angle, Point centreRotation);
    public void translation(double x, double y);
    public void homothetie(double facteur);
    public Groupable copie();

    public void montre();
    public void cache();
    public String toString(String indentation);
    public void visible(boolean b);
    public void dessine();
    public void supprime();
}
