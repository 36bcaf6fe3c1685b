/*
 * Panel that paints one fixed status line near its top left corner.
 */
import java.awt.Graphics;

import javax.swing.JPanel;

public class Panneau3 extends JPanel {
  public void paintComponent(Graphics g){
    g.drawString("Aucune mise a jour a disponnible", 10, 20);  
  }
}
