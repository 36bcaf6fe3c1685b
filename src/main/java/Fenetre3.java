/*
 * Same window setup as Fenetre but showing Panneau3; the window is visible as soon as the
 * constructor returns.
 */
import javax.swing.JFrame;

public class Fenetre3 extends JFrame {
	public Fenetre3(){
		this.setTitle("SAO UPDATE");
		this.setSize(400, 100);
		this.setLocationRelativeTo(null);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		Panneau3 pan3 = new Panneau3();
		this.setContentPane(pan3);
		
		this.setVisible(true);
	}

}
