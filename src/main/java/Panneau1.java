/*
 * Panel that paints two fixed status lines, 20 pixels apart, near its top left corner.
 */
import java.awt.Graphics;

import javax.swing.JPanel;

public class Panneau1 extends JPanel {
  public void paintComponent(Graphics g){
    g.drawString("Une mise a jour est disponnible", 10, 20);  
    g.drawString("Veuiller fermer Minecraft", 10, 40);
  }
}
