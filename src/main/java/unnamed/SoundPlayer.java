/*
 * Plays an audio file off the event thread by opening a Clip on it and starting it. Clip.start
 * returns without waiting for playback to finish, and any failure is only logged at debug level.
 */
package unnamed;

import com.drew.lang.ByteTrie;

import java.io.File;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.SwingWorker;

import solvazo.SolvaZoMain;

public class SoundPlayer extends SwingWorker<String, Void>{
  public final File file;

  @Override
	public String doInBackground() {
    	  try {
    	      Clip clip = AudioSystem.getClip();
    	      clip.open(AudioSystem.getAudioInputStream(file));
    	      clip.start();
    	  } catch (Exception e) {
			SolvaZoMain.logger.debug(ByteTrie.F(""),e);
    	  }
    	  return WorkerStrings.decode("");
    }


	public SoundPlayer(File file) {
		super();
		this.file=file;
	}
	  
	  
	 @Override
	 public void done(){
		
	 }
	  
}
