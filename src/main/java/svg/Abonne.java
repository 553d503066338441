package svg;

import java.awt.event.MouseEvent;

/**
 * Interface destinée à la liaison du canvas avec les evenements du clavier et de la souris.
 */
public interface Abonne {
  
  /**
   * 
   * Cette méthode est appellée dès que vous appuyez sur une touche alphanumérique (lettres et chiffres).<br>
   * L'utilisation des minucles et des majuscules sont discriminantes.
   * 
   * @param touche La lettre ou le chiffre <i>touche</i>.
   */
  void toucheAppuyee(char touche);

  /**
   * Tapper dans cette méthode pour intéragir avec le bouton <i>gauche</i> de la souris.
   * @param x Coordonnée x (horizontale) du pointeur
   * @param y Coordonnée y (verticale) du pointeur
   */
  void sourisAppuyee(int x, int y);

  /**
   * Tapper dans cette méthode pour intéragir avec la souris.
   * @param x Coordonnée x du pointeur
   * @param y Coordonnée y du pointeur
   */
  void sourisBouge(Integer x, Integer y);

  /**
   * Tapper dans cette méthode pour intéragir avec les evenements de la souris.
   * @param e l'evenement lié à la souris.
   */
  void mouseClicked(MouseEvent e);

  /**
   * Tapper dans cette méthode pour intéragir à chaque mouvement de la souris.
   * @param e l'evenement lié à la souris.
   */
  void mouseMoved(MouseEvent e);

}
