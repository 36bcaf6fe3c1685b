/*
 * Panel that paints one fixed status line near its top left corner.
 */
import java.awt.Graphics;

import javax.swing.JPanel;

public class Panneau2 extends JPanel {
  public void paintComponent(Graphics g){
    g.drawString("Succes du telechargement de la mise a jour", 10, 20); 
  }
}
