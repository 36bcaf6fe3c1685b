/*
 * Checks an FTP server for a newer mod file and installs it, reporting progress on the console and
 * in one of four status windows. A first FTP session copies UP.txt into dir. In that file, a first
 * line of "1" flags an update and the second line names the file, which is compared with the name
 * stored in dir's VER.txt. When they differ, a second session downloads that file into mods,
 * deletes the file named by the old version and rewrites VER.txt. Windows are swapped by hiding
 * one and showing another as each outcome is reached.
 */
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class cl1 {



	public static void main(String[] args) throws InterruptedException {

		Fenetre fen = new Fenetre();
		Fenetre1 fen1 = new Fenetre1();
		Fenetre2 fen2 = new Fenetre2();
		Fenetre3 fen3 = new Fenetre3();

		// Each Fenetre constructor already makes its window visible, so these three are hidden and
		// only the searching window stays up.
		fen1.show(false);
		fen2.show(false);
		fen3.show(false);



		System.out.print("Recherche de mise a jour");
		
		String update = null;
		String line = null;
		String line1 = null;
		String ver = null;
		
        
				// Definir les variables :

				// recuperer le nom d'utilisateur 
				String usr = System.getProperty("user.name");
				// Both paths are joined to file names by plain concatenation, so a value given
				// through these properties must end with a separator.
				String dir = System.getProperty("updater.dir", "C:\\SAOUPD\\");
				String mods = System.getProperty("updater.mods", "C:\\Users\\" + usr + "\\AppData\\Roaming\\.minecraft\\mods\\");

				String server = System.getProperty("updater.server", "203.0.113.10");
				int port = Integer.getInteger("updater.port", 21);
				String user = "<FTP_USER>";
				String pass = "<FTP_PASSWORD>";
		 
				FTPClient ftpClient = new FTPClient();
				try {
		 
					ftpClient.connect(server, port);
					ftpClient.login(user, pass);
					// Passive mode has the client open the data connection, and binary type copies
					// the bytes unchanged.
					ftpClient.enterLocalPassiveMode();
					ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
			 
					// chaine du fichier
					String remoteFile1 = "UP.txt";
					
					// copier sur le pc
					File downloadFile1 = new File(dir + "UP.txt");
					// Opening this stream truncates any earlier UP.txt; if the session fails
					// before this point, the old copy stays and is still read below.
					OutputStream outputStream1 = new BufferedOutputStream(new FileOutputStream(downloadFile1));
					
					// telecharger
					try {
						boolean success = ftpClient.retrieveFile(remoteFile1, outputStream1);
					} finally {
						outputStream1.close();
					}
			 
				} catch (IOException ex) {
					System.out.println("Error: " + ex.getMessage());
					ex.printStackTrace();
				} finally {
					try {
						if (ftpClient.isConnected()) {
							ftpClient.logout();
							ftpClient.disconnect();
						}
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
				
				// lire 

				String filePath = dir + "UP.txt";
		 
		        try {
		 
		            BufferedReader buff = new BufferedReader(new FileReader(filePath));
		 
		            try {
		 
		                line = buff.readLine();
		                System.out.println(" ");
		                // Only a first line of exactly "1" starts the update path; any other text,
		                // or the null returned for an empty file, falls to the else branch.
		                if("1".equals(line)){
		                	// line1 keeps the flag for the download step after this block, because
		                	// line is reused for the file name.
		                	line1 = line;
		                	line = buff.readLine();
		                	update = line;
		                	
		                	
		                	//verifier si oui ou non deja a jour
		                	
		                	String filePathh = dir + "VER.txt";
		                   
		                   try {
		                	   
		                       // If VER.txt cannot be read, ver stays null and the equals test
		                       // below treats the update as available.
		                       BufferedReader bufff = new BufferedReader(new FileReader(filePathh));
		            
		                       try {
		                    	   ver = bufff.readLine();
		                    	
		            
		                       } finally {
		                           bufff.close();
		                       }
		            
		                   } catch (IOException ioe) {
				                   System.out.println("Erreur --" + ioe.toString());
				               }
		                   
		                   	// Example: UP.txt holding "1" then "modA.jar" with VER.txt holding
		                   	// "modA.jar" means nothing to do; with VER.txt holding "modB.jar" the
		                   	// update branch runs.
		                   	if(update.equals(ver)){
				                System.out.println("Aucune mise a jour a disponnible");
				                
				                fen.show(false);
				                fen3.show(true);
				               
				                           		
		                	}
		                	
				               

				                
		                	
		                	else    {
		                	System.out.println("SAO " + update + " est disponnible");
		                	System.out.println("Veuiller fermer minecraft");
		                	
		                	fen.show(false);
		                	fen1.show(true);
		                	
		                	// Keeps the Panneau1 notice on screen for 15 seconds before the
		                	// download below begins.
		                	Thread.sleep(15000);
		                	}
		                }
		                else{
		                	line1 = "0";
		                	fen.show(false);
			                fen3.show(true);
		                	
		                	System.out.println("Aucune mise a jour a disponnible");
		                }
		 
		               
		 
		            } finally {
		        
		                buff.close();
		            }
		 
		        } catch (IOException ioe) {
		 
		            System.out.println("Erreur --" + ioe.toString());
		        }
		        
		        // telechargemnt du liens

		      	
		        if("1".equals(line1) && !update.equals(ver)){
		        
		        FTPClient ftpClient2 = new FTPClient();
				try {
				    
					ftpClient2.connect(server, port);
					ftpClient2.login(user, pass);
					ftpClient2.enterLocalPassiveMode();
					ftpClient2.setFileType(FTP.BINARY_FILE_TYPE);
					
					
			 
					// name of file to download
					String remoteFile1 = update;
					
					
                	// copier sur le pc
					File modsDir = new File(mods);
					File downloadFile1 = new File( mods + update);
					// Comparing canonical paths rejects a name that resolves outside mods, such as
					// "../other.jar", before any file is created.
					if (!downloadFile1.getCanonicalPath().startsWith(modsDir.getCanonicalPath() + File.separator)) {
						throw new IOException("Nom de fichier invalide : " + update);
					}
					OutputStream outputStream1 = new BufferedOutputStream(new FileOutputStream(downloadFile1));
					
					// telecharger
					boolean success = false;
					try {
						success = ftpClient2.retrieveFile(remoteFile1, outputStream1);
					} finally {
						outputStream1.close();
						// A failed or partial download is removed here, and the throw below skips
						// deleting the old file and rewriting VER.txt.
						if (!success) downloadFile1.delete();
					}
					if (!success) throw new IOException("Echec du telechargement : " + update);
					
					// suppression de l'ancien liens, une fois le nouveau telecharge
					File Old = new File(mods + ver);
					Old.delete();
					System.out.println("Succes du telechargement de la mise a jour");
					
					// noter la nouvelle version
					FileWriter verw = new FileWriter(dir + "VER.txt");
					verw.write(update);
					verw.close();
					// The success window replaces the notice only when every step above has
					// succeeded.
					fen1.show(false);
                	fen2.show(true);
					
					
					
			 
				} catch (IOException ex) {
					System.out.println("Error: " + ex.getMessage());
					ex.printStackTrace();
				} finally {
					try {			
						if (ftpClient2.isConnected()) {
							ftpClient2.logout();
							ftpClient2.disconnect();
						}
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
	}
	}
}
