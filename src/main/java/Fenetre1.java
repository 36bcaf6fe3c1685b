/*
 * Same window setup as Fenetre but showing Panneau1; the window is visible as soon as the
 * constructor returns.
 */
import javax.swing.JFrame;

public class Fenetre1 extends JFrame {
	public Fenetre1(){
		this.setTitle("SAO UPDATE");
		this.setSize(400, 100);
		this.setLocationRelativeTo(null);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		Panneau1 pan1 = new Panneau1();
		this.setContentPane(pan1);
		
		this.setVisible(true);
	}
}
