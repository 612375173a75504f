/*
 * Creates, on first run, the shared panel and frame kept in DateParser's static fields. Later runs
 * find both set and reuse them.
 */
package unnamed;

import javax.swing.JFrame;

public class FrameLauncher implements Runnable {
    
    @Override
    public void run() {
        if(DateParser.panel == null) {
            DateParser.panel = new ImagePanel(this);
        }
        
        if(DateParser.frame == null) {
            DateParser.frame = new JFrame();
            
            // The frame is 1000 by 600 and is shown before the panel is added to its content pane.
            DateParser.frame.setSize(1000, 600);
            DateParser.frame.setVisible(true);

            DateParser.frame.getContentPane().add(DateParser.panel);
        }

    }
}
