/*
 * Test panel that draws two control points as red squares and the ParametricCurve through them as
 * blue dots, both scaled from 0..1 coordinates to the panel's current size; main shows it in a
 * window.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class SplinePanel extends JPanel {    
    public ParametricCurve spline;
    public float[][] points;
    
    public SplinePanel() {
        super();
        
        setSize(640, 480);
        setVisible(true);
        
        int num = 2;
        
        points = new float[num][2];
        
        // Coordinates are fractions of width and height, so at 640 by 480 the second point (0.20,
        // 0.40) lands at pixel 128, 192.
        points[0][0] = 0.00f;
        points[0][1] = 0.20f;
        
        points[1][0] = 0.20f;
        points[1][1] = 0.40f;
        
        spline = new ParametricCurve(points);
    }
    
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(new SplinePanel());
        frame.setSize(640, 480);
        frame.setVisible(true);
    }
    
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        
        if (points==null || points.length==0) return;
        
        int width = getSize().width;
        int height = getSize().height;
        
        for (int i=0; i<points.length; i++) {
            g.setColor(Color.RED);
            g.fillRect((int)(points[i][0]*width), (int)(points[i][1]*height), 4, 4);
        }
        
        g.setColor(Color.BLUE);
        
        for (int i=0; i<points.length-1; i++) {
            float start = i;
            float end = i + 1;
            
            // Samples the curve parameter from i up to i+1 in 0.01 steps, about 100 dots per
            // segment; with two points there is one segment.
            for (float k=start; k<end; k+=0.01f) {
                float[] p = spline.pointAt(k);
                g.fillRect((int)(p[0]*width), (int)(p[1]*height), 2, 2);
            }
        }
    }
}
