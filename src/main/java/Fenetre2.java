/*
 * Same window setup as Fenetre but showing Panneau2; the window is visible as soon as the
 * constructor returns.
 */
import javax.swing.JFrame;

public class Fenetre2 extends JFrame {
	public Fenetre2(){
		this.setTitle("SAO UPDATE");
		this.setSize(400, 100);
		this.setLocationRelativeTo(null);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		Panneau2 pan2 = new Panneau2();
		this.setContentPane(pan2);
		
		this.setVisible(true);
	}
}
