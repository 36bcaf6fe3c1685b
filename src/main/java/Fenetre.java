/*
 * Creates a centred 400 by 100 window showing a Panneau; it becomes visible at once and closing it
 * exits the program.
 */
import javax.swing.JFrame;

public class Fenetre extends JFrame {
	public Fenetre(){
		this.setTitle("SAO UPDATE");
		this.setSize(400, 100);
		this.setLocationRelativeTo(null);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		Panneau pan = new Panneau();
		this.setContentPane(pan);		
		this.setVisible(true);
	}
}
