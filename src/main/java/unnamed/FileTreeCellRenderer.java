/*
 * Draws the rows of a file tree in two layouts, and context.chooser.isDetailView() picks the
 * layout in both getTreeCellRendererComponent and paint. getTreeCellRendererComponent runs first
 * for each row: it sets the icon, size and foreground, and in detail view it builds the text from
 * the name, the child count and, for some nodes, seven metadata values. paint then splits that
 * text into fields. It draws the name at the left, the second field right-aligned in a shaded
 * column, and fields 2 to 8 as flag boxes through drawFlag. One renderer instance serves every
 * row, so the colours it derives in the constructor and the measurements it caches on first paint
 * are shared by all rows.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeCellRenderer;

import solvazo.SolvaZoMain;
import solvazo.UiScale;

/**
 * A TreeCellRenderer for a File.
 */
public class FileTreeCellRenderer extends DefaultTreeCellRenderer
{
	
	/**
	 * paint
	 * Display only File name and Flags
	 */
	@Override
	public void paint (Graphics g) {
		
		// The default label is painted first, and the custom drawing below covers it with a filled
		// background.
		super.paint(g);
		
		Graphics2D g2 = (Graphics2D) g;
		// Rows without an icon keep only the default rendering.
		if (this.getIcon() == null)
			return;
		
		// -1 marks these values as not yet measured. They are computed on the first paint that has
		// an icon and are then reused for every later row.
		if (this.fontHeight == -1)
			this.fontHeight = (int) getFont().createGlyphVector(g2.getFontMetrics().getFontRenderContext(),"").getVisualBounds().getHeight();
		// Centres the text vertically. For example, a height of 20 and a fontHeight of 10 give an
		// offset of 5, so the baseline at getHeight()-verticalOffset is 15.
		if (this.verticalOffset == -1)
			this.verticalOffset = (getHeight() - this.fontHeight)/2;
		
		g2.setRenderingHint(
		        RenderingHints.KEY_ANTIALIASING,
		        RenderingHints.VALUE_ANTIALIAS_ON);
		              
		
		// Simple view: the background, the icon at a scaled y of 3, and then the whole text,
		// coloured by nodeColor with depth 1.
		if (context.chooser.isDetailView() == false) {
			if (selected)
				g2.setColor(selectedBackground);
			else
				g2.setColor(background);
			int offset = getIcon().getIconWidth();
			g2.fillRect(0, 0, getWidth(), getHeight());
			g2.drawImage(ImageSizeReader.toImage(getIcon()), 0, UiScale.getInstance().scaleInt(3), null);
			g2.setColor(context.nodeColor(1,getText(),this.isEnabled(),false));
			// The text starts right after the icon, with a scaled gap of 2 pixels.
			g2.drawString(getText(), offset+UiScale.getInstance().scaleInt(2), getHeight()-verticalOffset);
		}
		else {
		
			// Detail view: the cell text holds several fields, which are placed separately.
			String[] args = StringSplitter.tokenize (getText(),"");
			if (args.length > 0) {
				if (selected)
					g2.setColor(selectedBackground);
				else
					g2.setColor(background);
				int iconOffset = getIcon().getIconWidth();			
				g2.fillRect(0, 0, getWidth(), getHeight());
				g2.drawImage(ImageSizeReader.toImage(getIcon()), 0, UiScale.getInstance().scaleInt(3), null);
				
				// The second field, parsed as a number, becomes the depth passed to nodeColor. It
				// stays 0 when the field is missing or not numeric.
				int depth = 0; 
				try {
					if (args.length > 1)
						depth = Integer.parseInt(args[1]);
				}
				catch (NumberFormatException e) {}
			
				boolean bold = false;
				
				// The name is drawn bold only when the eighth field parses to exactly 1. Missing
				// or non-numeric values leave it plain.
				if (args.length > 7) {
					int status = 0;
					try {
						status = Integer.parseInt(args[7]);
					}
					catch (NumberFormatException e) {}
					bold = status == 1;
				}
				
				
				g2.setColor(context.nodeColor(depth,args[0],this.isEnabled(), bold));
				g2.drawString(args[0], iconOffset+UiScale.getInstance().scaleInt(2), getHeight()-verticalOffset);
			}
			// The right-hand column spans from getWidth()-rightMargin-verticalGap to the right
			// edge. It is filled so that a long name does not show through behind the count.
			if (args.length > 1) {
				g2.setFont(g2.getFont().deriveFont(UiScale.getInstance().getMediumScale()));
				int fontwidth = g.getFontMetrics().stringWidth(args[1]);
				int verticalGap = g.getFontMetrics().stringWidth(TextDecoder.decode(""));
				if (selected) 
					g2.setColor(selectedBackground);
				else
					g2.setColor(unselectedBackground);
				g2.fillRect(getWidth()-rightMargin-verticalGap , 0, rightMargin+verticalGap, getHeight());
			
				// The current paint is saved so it can be restored after the gradient fill.
				Paint op = g2.getPaint();
			
				// The gradient runs from a fully transparent copy of the background to the opaque
				// background. Past its end point, the default no-cycle mode keeps the end colour.
				// With a fadeWidth of 10, the left 5 pixels fade and the right 5 are solid, just
				// before the column.
				LinearGradientPaint p = new LinearGradientPaint(getWidth()-rightMargin-verticalGap-fadeWidth,0 , getWidth()-rightMargin-verticalGap-fadeWidth/2, 0, new float[] {0f,1f}, new Color[] {selected ? selectedFadeColor : fadeColor,selected ? selectedBackground : background});
				g2.setPaint(p);
					  
				g2.fill(new Rectangle2D.Double(getWidth()-rightMargin-verticalGap-fadeWidth,0,fadeWidth,getHeight()));
					
				g2.setPaint(op);
					
				// Selected rows get dark grey lines along their top and bottom edges.
				if (selected) {
					g2.setColor(new Color(100,100,100));
					g2.drawLine(0,0,getWidth(),0);			
					g2.drawLine(0,getHeight()-1,getWidth(),getHeight()-1);			
				}
					
				g2.setColor(foreground);
				// The second field is right-aligned 5 scaled pixels left of the flag margin and 1
				// scaled pixel above the name's baseline.
				g2.drawString(args[1], getWidth()-rightMargin-fontwidth-UiScale.getInstance().scaleInt(5), getHeight()-verticalOffset-UiScale.getInstance().scaleInt(1));
		
			}
		
		
			// Field indices 2 to 8 map to flag spots 0 to 6. Fields past index 8 are ignored, and
			// a shorter text draws fewer flags.
			for (int i=0;i<args.length;i++) {
				switch (i) {
				case 2: drawFlag(g2, 0,args[2]); continue;
				case 3: drawFlag(g2, 1,args[3]); continue;
				case 4: drawFlag(g2, 2,args[4]); continue;
				case 5: drawFlag(g2, 3,args[5]); continue;
				case 6: drawFlag(g2, 4,args[6]); continue;
				case 7: drawFlag(g2, 5,args[7]);  continue;
				case 8: drawFlag(g2, 6,args[8]);  continue;
				default: continue;
				}
			}
		}
	}
	
	/**
	 * Draws one flag box at xoffset = getWidth()-rightMargin+spot*16 (scaled). Because rightMargin
	 * is seven spot widths, spots 0 to 6 fill the margin exactly. At scale 1, with a width of 500,
	 * spot 3 lands at 500-112+48=436.
	 */
	public void drawFlag(Graphics2D g2, int spot, String flag) {
		
		
		int xoffset = getWidth()-rightMargin+spot*UiScale.getInstance().scaleInt(16);
		// The box is square, getHeight()-verticalOffset on each side, and starts at
		// verticalOffset/2 from the top.
		int size = this.getHeight()-this.verticalOffset;
		
		// A flag that is not numeric is treated as -1. Values of 1 or more get a green fill, 0
		// gets grey, and anything else gets dark grey.
		int v = -1;
		try {
			v = Integer.parseInt(flag);
		}
		catch (NumberFormatException e) {}
		
		if (v >= 1)
			g2.setColor(new Color (80,100,40));
		else if (v == 0)
			g2.setColor(new Color(75,75,75));
		else
			g2.setColor(Color.DARK_GRAY);
			        	
		g2.fillRect(xoffset, verticalOffset/2, size, size);
	        
		if (flag.equals(TextDecoder.decode("")))
			g2.setColor(new Color(30,30,30));
		else
			g2.setColor(new Color(10,10,10));
		g2.drawRect(xoffset, verticalOffset/2, size, size);
	        
		if (flag.equals(Token.decode("")))
			g2.setColor(this.foreground.darker());
		else
			g2.setColor(this.foreground);
	        
    // draw image:
			
		switch (spot)
		{
		  	// For each spot, a value of 0 draws the first image, -1 draws nothing, and any other
		  	// value, including other negatives, draws the second image.
		  	case 0: 
			{
				switch (v) {
					case 0:
						g2.drawImage(context.driveImage, xoffset+UiScale.getInstance().scaleIntBy(1,0.3f), UiScale.getInstance().scaleIntBy(3,0.5f), this); 
					break;
					case -1: 
					break;
					default: 
					g2.drawImage(context.desktopImage, xoffset+UiScale.getInstance().scaleIntBy(1,0.3f), UiScale.getInstance().scaleIntBy(3,0.5f),this);
				}
			}
			break;
		case 1: 
			{
				switch (v) {
					case 0:
						g2.drawImage(context.homeImage, xoffset+UiScale.getInstance().scaleIntBy(1,0.3f), UiScale.getInstance().scaleIntBy(3,0.5f), this);
					break;
					case -1: 
					break;
					default: 
						g2.drawImage(context.computerImage, xoffset+UiScale.getInstance().scaleIntBy(1,0.3f), UiScale.getInstance().scaleIntBy(3,0.5f), this);
				}
			}
			break;
		case 2: 
			{
				switch (v) {
					case 0:
						g2.drawImage(context.networkImage, xoffset+UiScale.getInstance().scaleIntBy(1,0.3f), UiScale.getInstance().scaleIntBy(3,0.5f), this); 
					break;
					case -1: 
					break;
					default: 
						g2.drawImage(context.documentImage, xoffset+UiScale.getInstance().scaleIntBy(1,0.3f), UiScale.getInstance().scaleIntBy(3,0.5f), this); 
				}
			}
			break;
		case 3: 
			{
				switch (v) {
					case 0:
						g2.drawImage(context.pictureImage, xoffset+UiScale.getInstance().scaleIntBy(1,0.3f), UiScale.getInstance().scaleIntBy(3,0.5f), this); 
					break;
					case -1: 
					break;
					default: 
						g2.drawImage(context.videoImage, xoffset+UiScale.getInstance().scaleIntBy(1,0.3f), UiScale.getInstance().scaleIntBy(3,0.5f), this); 
				}
			}
			break;
		case 4: 
			{
				switch (v) {
					case 0:
						g2.drawImage(context.musicImage, xoffset+UiScale.getInstance().scaleIntBy(1,0.3f), UiScale.getInstance().scaleIntBy(3,0.5f), this); 
					break;
					case -1: 
					break;
					default: 
					g2.drawImage(context.archiveImage, xoffset+UiScale.getInstance().scaleIntBy(1,0.3f), UiScale.getInstance().scaleIntBy(3,0.5f), this); 
					// For spot 4, values above 1 are also written as a number. It is drawn four
					// times, shifted one pixel diagonally, in a dark colour to form an outline,
					// then once on top in a light colour, and the font is restored afterwards.
					if (v > 1) {
						Font op = g2.getFont();
						g2.setFont(g2.getFont().deriveFont(UiScale.getInstance().getSmallerScale()));
						g2.setFont(g2.getFont().deriveFont(Font.BOLD));
						int textWidth = g2.getFontMetrics().stringWidth(v+"");
						g2.setColor(new Color(40,40,40));
						
						g2.drawString(v+"", xoffset+size-textWidth-1+1, size+1);
						g2.drawString(v+"", xoffset+size-textWidth-1-1, size-1);
						g2.drawString(v+"", xoffset+size-textWidth-1+1, size-1);
						g2.drawString(v+"", xoffset+size-textWidth-1-1, size+1);
						
						g2.setColor(new Color (172,165,125));
						g2.drawString(v+"", xoffset+size-textWidth-1, size);
						g2.setFont(op);
					}
				}
			}
			break;
		case 5: 
			{
				switch (v) {
					case 0:
						g2.drawImage(context.textImage, xoffset+UiScale.getInstance().scaleIntBy(1,0.3f), UiScale.getInstance().scaleIntBy(3,0.5f), this); 
					break;
					case -1: 
					break;
					default: 
					g2.drawImage(context.executableImage, xoffset+UiScale.getInstance().scaleIntBy(1,0.3f), UiScale.getInstance().scaleIntBy(3,0.5f), this); 
				}
			}
			break;
		case 6: 
			{
				switch (v) {
					case 0:
					g2.drawImage(context.linkImage, xoffset+UiScale.getInstance().scaleIntBy(1,0.3f), UiScale.getInstance().scaleIntBy(3,0.5f), this); 
					break;
					case -1: 
					break;
					default: 
					g2.drawImage(context.hiddenImage, xoffset+UiScale.getInstance().scaleIntBy(1,0.3f), UiScale.getInstance().scaleIntBy(3,0.5f), this); 
				}
			}
			break;
		default: break;
		}
	}
	
	
		/**
		 * Constructor
		 * @param context
		 */
		FileTreeCellRenderer(MouseHandler context) {
			// The -1 sentinels tell paint to measure fontHeight and verticalOffset on its first
			// call.
			super();
			this.context = context;
			this.fontHeight = -1;
			this.verticalOffset = -1;

			fadeWidth = UiScale.getInstance().scaleInt(10); 
  			background = this.context.tree.getBackground();
  			// Each channel is 5 below the tree background. Color rejects negative components, so
  			// every channel of the tree background must be at least 5.
  			unselectedBackground = new Color(background.getRed()-5,background.getGreen()-5,background.getBlue()-5);
  			// Uses the look-and-feel colour under this key, or the system text highlight when the
  			// key has no colour.
  			selectedBackground = java.util.Objects.requireNonNullElse(UIManager.getColor(Token.decode("")), java.awt.SystemColor.textHighlight);
  			// The fade colours match their backgrounds in RGB but have alpha 0, so the gradient in
  			// paint starts fully transparent.
  			fadeColor = new Color(background.getRed(),background.getGreen(),background.getBlue(), 0);
  			selectedFadeColor = new Color(selectedBackground.getRed(),selectedBackground.getGreen(),selectedBackground.getBlue(), 0);
  			foreground = this.context.tree.getForeground();
  			// Reserves room for the seven 16-pixel flag spots that drawFlag places.
  			rightMargin = 7*UiScale.getInstance().scaleInt(16);
		}
		
	

	    public final MouseHandler context;
	    public Color selectedBackground;
	    public Color unselectedBackground;
	    public Color background;
	    public Color fadeColor;
	    public Color selectedFadeColor;
	    public Color foreground;
	
	    /**
	     * Filled in lazily by paint; -1 until the first measurement.
	     */
	    public int verticalOffset;
	    public int fontHeight;
	    public int rightMargin;
	    
	    public final int fadeWidth;
	    public String emptyText = "";
	    
	    
  
	/**
	 * getTreeCellRendererComponent
	 */
	  @Override
	  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
	    // Leaf is always passed as false, so the default icon choice treats every node as a
	    // non-leaf. The branch below may replace that icon.
	    super.getTreeCellRendererComponent(tree, value, sel, expanded, false, row, hasFocus);


		// Locked lazy nodes are drawn disabled. The enabled state is set on every call because the
		// renderer is reused across rows.
		if (value instanceof LazyTreeNode) {
				if( ((LazyTreeNode)value).isLocked() )
					this.setEnabled(false);
				else
					this.setEnabled(true);
		}
	    
		setFont(getFont().deriveFont(UiScale.getInstance().currentScale()));
	    if (value instanceof FileNode) {
	    
	    	int maxWidth = 0;
	    	
	    	// Without a main window, the width falls back to 400 scaled pixels.
	    	if (SolvaZoMain.mainWindow != null) 
	    			maxWidth = SolvaZoMain.mainWindow.getAvailableWidth()-UiScale.getInstance().scaleInt(25);
	    	else
	    		maxWidth = UiScale.getInstance().scaleInt(400);
	    	
	    	if (context.chooser.isDetailView() == true) {
	    		// Each depth level takes 16 pixels off the width, so rows end at the same right
	    		// edge whatever their indentation. For example, a maxWidth of 600 at depth 3 gives
	    		// 552.
	    		this.setPreferredSize(new Dimension(maxWidth - ((FileNode) value).getDepth()*16,getPreferredSize().height));
	    		this.setMinimumSize(new Dimension(maxWidth - ((FileNode) value).getDepth()*16,getPreferredSize().height));
	    	}
	    	
	    	 
	    	FileNode node = (FileNode) value;
	        // Custom icons apply only when the OS is not Windows or the look and feel is not
	        // native. The checks run in order, and the first match wins.
	        if (!SolvaZoMain.isWindowsOs() || !UIManager.getLookAndFeel().isNativeLookAndFeel()) {
				if (this.getText().contains(TextDecoder.decode("")))
	            	setIcon(context.collapsedIcon);
	        	else if (context.chooser.getFileSystemView().isRoot(node.getFile()) == true)
	            	setIcon(context.expandedIconLarge);
	        	else if (context.chooser.getFileSystemView().isDrive(node.getFile()) == true)
	            	setIcon(context.leafIcon);
	        	else if (node.getFile().getName().contains(Token.decode("")))
	        		setIcon(context.closedFolderIconLarge);
	        	else
	            	setIcon(context.closedFolderIcon); // Folder
	        }
	        
	        int count = 0;
	        if (context.chooser.isDetailView() == true) {
	        
	        	// Children are counted only in detail view. -1 marks the simple view for the
	        	// branches and the nodeColor call below.
	        	count = node.fetchChildCount();
	        }
	        else
	        	count = -1;

	        FileSystemView fileSystemView = FileSystemView.getFileSystemView();
        	// A node whose string is blank is labelled with its file path.
        	String userFolderName = node.toString().trim().isEmpty() ? node.getFile().getPath() : node.toString() ;
        	
	         // Set text Value of the Node
	        this.setText(userFolderName);
	         
	        // For non-drive nodes with a count, append the count and the flags:
	        if	(count > 0 && !fileSystemView.isDrive(node.getFile())) {
				
				// The count is turned into minutes and seconds at framesPerSecond, which is
				// initialised first. For example, a count of 3750 at 25 fps gives l=150, so min=2
				// and sec=30.
				String time = TextDecoder.decode("");
				
				SolvaZoMain.initFrameRate();
				
				int l = count/SolvaZoMain.framesPerSecond;
				 
				int sec = l%60;
				int min = (l/60);
				 
				String minute = min+"";
				minute = minute.length() == 1 ? ""+minute : minute;
				 
				String second = sec+"";
				second = second.length() == 1 ? ""+second : second;
				
				time = minute+""+second;

				String extension = count+"";
				
				if (context.chooser.isDetailView() == true) {
				 
					 // The seven metadata values are added when there are images and the first
					 // frame is 1, or when the start index is not 0. paint reads them as fields 2
					 // to 8.
					 if ((node.getImageCount() != 0 && node.getMetadata().getFirstFrame() == 1) || node.getMetadata().getStartIndex() != 0)
							// Show the flags:
						 	setText(userFolderName+""+extension+""+node.getMetadata().getInterval()+""+node.getMetadata().getStep()+""+node.getMetadata().getOffset()+""+
						 			node.getMetadata().getCount()+""+node.getMetadata().getLastFrame()+""+node.getMetadata().getEndIndex()+""+node.getMetadata().getStartIndex());
					 // No flags
					 else {
						 setText(userFolderName+""+extension+"");
					 } 
				}
	         } 
	         else if (count == -1 && !fileSystemView.isDrive(node.getFile())) {
	         }
	         
	         // The count is passed to nodeColor, so a simple-view row passes -1.
	         this.setForeground(context.nodeColor(count,userFolderName,this.isEnabled(),false));
	         
	         this.invalidate();
	         this.repaint();
	      
	    }
	    // Values that are not FileNode keep the text and icon set by the superclass call.
	    return this;
	  }
}
