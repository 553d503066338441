package svg;

import java.awt.Font;

/**
 * Permet d'écrire un texte sur la page web.
 * Pour plus de simplicité, les constructeurs acceptent indifférement des double et des int pour les coordonnéees x et y.
 *
 */
public class Texte{
    private String texte,police, couleur;
    private int posX,posY, taille, style;
    private double alpha;
    private boolean visible;
    
    public Texte (double x, double y, String t)
    {
        // (int) truncates toward zero, so 12.9 becomes 12 and -3.7 becomes -3.
        this(t,(int)x,(int)y);
    }
    /**
     * Forwards to Texte(String, int, int); only the order of arguments differs.
     */
    public Texte (int x, int y, String t)
    {
        this(t,x,y);
    }
    /**
     * Cree un objet de type Texte
     * <br><br>
     * Equivaut à <code>Texte(x,y,texte,12,"noir",1)</code> avec les informations suivantes :
     * <ul><li>Police 'Arial', en gras de taille 12 points,
     * <li>couleur noire opaque</ul>
     * @param t le texte à afficher
     * @param x la coordonnée où inclire le texte selon l'axe X
     * @param y la coordonnée où inclire le texte selon l'axe Y
     * @see Texte#Texte(int,int,String,int,String,double,String)
     * @see Texte#ecrire
     */
    public Texte (String t, double x, double y)
    {
        this(t, (int)x, (int)y);
    }
    public Texte (String t, int x, int y)
    {
        // Defaults are size 12, "noir" and opacity 1. The 6-argument constructor then adds Arial
        // in bold.
        this(x,y,t,12,"noir",1);
    }
    /**
     * Cree un objet de type Texte avec la police par défaut 'Arial', en gras
     * @param posX la coordonnée où incliré le texte selon l'axe X
     * @param posY la coordonnée où incliré le texte selon l'axe Y
     * @param texte le texte à afficher
     * @param taille la taille de police en points
     * @param couleur la couleur du texte
     * @param alpha l'opacité (entre 0 et 1)
     * @see Texte#Texte(int,int,String,int,String,double,String)
     * @see Texte#Texte(double, double, String, int, String, double, String)
     * @see Texte#ecrire
     */
    public Texte (int posX, int posY, String texte, int taille, String couleur, double alpha)
    {       
        this.texte=texte;
        this.posX=posX;
        this.posY=posY;
        police = "Arial";
        this.style=Font.BOLD;
        this.taille=taille;
        this.couleur=couleur;
        this.alpha=alpha;
        visible = true;
        // Every constructor ends by writing, so creating a Texte displays it at once.
        ecrire();
    }
    /**
     * Cree un objet de type Texte avec la police donnée
     * @param posX la coordonnée X où incliŕ le texte
     * @param posY la coordonnée Y où incliŕ le texte
    * @see Texte#Texte(int,int,String,int,String,double)
    * @see Texte#Texte(double, double, String, int, String, double, String) 
    * @see Texte#ecrire
     */
    public Texte (int posX, int posY, String texte, int taille, String couleur, double alpha, String police)
    {       
        this.texte=texte;
        this.posX=posX;
        this.posY=posY;
        this.police=police;
        this.style=Font.BOLD;
        this.taille=taille;
        this.couleur=couleur;
        this.alpha=alpha;
        visible = true;
        ecrire();
    }
    public Texte (double x, double y, String t, int taille, String couleur, double alpha, String police)
    {       
        texte=t;
        posX=(int)x;
        posY=(int)y;
        this.police=police;
        style=Font.BOLD;
        this.taille=taille;
        this.couleur=couleur;
        this.alpha=alpha;
        visible = true;
        ecrire();
    }
    /**
     * change la police d'écriture du texte
     * @param police le nom de la police en format texte 
    * @see Texte
     */
    public void police(String police){
        this.police=police;
        ecrire();
    }
    /**
     * change la couleur du texte
     * @param couleur en format texte (couleur prédéfinies seulement) comme "noir" ou "blanc" ...
     * @param alpha  le pourcentage de transparence appliqué à la couleur
     * @see Texte
     * 
     */
    public void couleur(String couleur, double alpha){
        this.couleur=couleur;
        this.alpha=alpha;
        ecrire();
    }
    /**
     * change la taille de la police du texte
     */
    public void taille(int t){
        taille=t;
        ecrire();        
    }
    /**
     * 
     * retourne la taille. 
     */
    public int taille(){
        return taille;        
    }
    /**
     * écrit le texte donné en dessus de l'affichage web
     * @param texte le nouveau texte à écrire
     */
    public void ecrire(String texte){
        if  (visible){
            // The new text is kept only when visible is true, whereas texte(String) stores it
            // either way.
            this.texte=texte;
            Ecran ecran = Ecran.getEcran();
            ecran.ecrire(this,texte,police,style,taille,couleur,alpha,posX,posY);
        }
    }
    /**
     * écrit le texte donné en dessus de l'affichage web
     * avec la couleur et la taille de police définies
    * @see Texte#ecrire(String) 
    * @see Texte#aGauche() 
    * @see Texte#aDroite() 
    * @see Texte#centrer()
     */
    public void ecrire(){
        if  (visible){
            Ecran ecran = Ecran.getEcran();
            ecran.ecrire(this,texte,police,style,taille,couleur,alpha,posX,posY);
        }
    }
    /**
     * écrit le texte donné en dessus de l'affichage web
     * avec la couleur et la taille de police définies
     * @param posX la coordonnée X où incliré le texte
     * @param posY la coordonnée Y où incliré le texte
    * @see Texte#ecrire(String) 
    * @see Texte#aGauche() 
    * @see Texte#aDroite() 
    * @see Texte#centrer()
    */
    public void ecrire(int posX, int posY){
        if  (visible){
              Ecran ecran = Ecran.getEcran();
              // The new position is kept, so later calls write at this point.
              this.posX=posX;
              this.posY=posY;
              ecran.ecrire(this,texte,police,style,taille,couleur,alpha,posX,posY);
        }
    }
    public void ecrire(double posX, double posY){
        if  (visible){
              Ecran ecran = Ecran.getEcran();
              this.posX=(int)posX;
              this.posY=(int)posY;
              ecran.ecrire(this,texte,police,style,taille,couleur,alpha,(int)posX,(int)posY);
        }
    }
    /**
     * Retourne le texte de l'objet
     * @see Texte
    */
    public String texte(){
        return texte;
        }
    /**
     * Change le texte de l'objet
     * @param texte le nouveau texte à écrire
     * @see Texte#ecrire(String)
     */
    public void texte(String texte){
        this.texte=texte;
        ecrire();
    }
    /**
     * Centre le texte audessus de l'écran
     * @see Texte
     */
    public void centrer(){
        Ecran ecran = Ecran.getEcran();
        // Estimated width is the length times (int)(4/3 * taille). With taille 12 and 5 characters
        // that is 5*16 = 80, shifted by 80/4 = 20. The local posX leaves the stored position
        // unchanged.
        int posX = this.posX -  (texte.length()*(int)(4.0/3*taille))/4;
        ecran.ecrire(this,texte,police,style,taille,couleur,alpha,posX,posY);
    }
    /**
     * Ecrit le texte audessus de l'écran à partir du point de coordonnées X, Y
     */
    public void aGauche(){
        // The stored point is already the left end of the text.
        ecrire();
    }
    /**
     * Ecrit le texte audessus de l'écran à partir du point de coordonnées X, Y
     * tel que le point X,Y soit la position du coin à droite du texte écrit
     */
    public void aDroite(){
        Ecran ecran = Ecran.getEcran();
        // Same width estimate divided by 2: taille 12 and 5 characters move the text 80/2 = 40 to
        // the left. The stored posX does not change.
        int posX = this.posX -  (texte.length()*(int)(4.0/3*taille))/2;
        ecran.ecrire(this,texte,police,style,taille,couleur,alpha,posX,posY);
    }
    public int posX(){
        return posX;
        }
    public int posY(){
        return posY;
        }

}
