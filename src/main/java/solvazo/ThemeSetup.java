/*
 * Installs the application's Swing theme by writing colors, icons, painters, sizes, insets and
 * fonts into the UI defaults, and offers two console dumps of those defaults. applyTheme fills two
 * layers in one ordered pass: UIManager.put writes developer defaults, which UIManager.get checks
 * first, while defaults.put writes the installed look-and-feel's own table. Icons come from static
 * fields that are loaded when the class initializes, so they already exist when applyTheme reads
 * them; other images are loaded inside applyTheme and wrapped in painters shared across many keys.
 * All keys but one come from decryptLiteral calls on PhotoProcessLauncher or ActionStrings, so
 * this code shows the values but not which component each one styles. printFontDefaults and
 * printLookAndFeelKeys only read the defaults and print to standard output.
 */
package solvazo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.util.Enumeration;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.Painter;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import solvazo.photo.PhotoProcessLauncher;
import unnamed.ActionStrings;
import unnamed.GradientButtonPainter;

/**
 * Sets up the look-and-feel defaults of the application: colors, icons, painters and fonts.
 */
public class ThemeSetup {

	/**
	 * Writes the whole theme in one pass inside a single try, using m only to locate image
	 * resources through its runtime class. Values go to two places: UIManager.put stores developer
	 * defaults, which survive a look-and-feel switch, while defaults.put writes into the table
	 * that the current look-and-feel owns and that a switch replaces. Where the same key is put
	 * twice, the later call wins, so reordering calls can change the result.
	 */
	public static void applyTheme(SolvaZoMain m) {
		try {

			// Fetched once so that every defaults.put below writes into the same table object, the
			// one installed at the moment of the call; calling applyTheme again after a
			// look-and-feel change writes into the new table.
			final UIDefaults defaults = UIManager.getLookAndFeelDefaults();

			UIManager.put("", new Color(200, 200, 200));
			// The key each call yields is decided inside decryptLiteral, so which settings
			// overwrite each other can only be worked out from there, not from the arguments
			// shown.
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), new Color(70, 70, 70));

			UIManager.put(ActionStrings.decryptLiteral(""), new Color(30, 30, 30));
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), new Color(50, 50, 50));

			// An alpha of 80 out of 255 makes this color about 31% opaque, so whatever lies
			// beneath shows through.
			UIManager.put(ActionStrings.decryptLiteral(""), new Color(20, 100, 150, 80));
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), new Color(200, 170, 30));
			UIManager.put(ActionStrings.decryptLiteral(""), new Color(40, 40, 40));
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), new Color(80, 80, 80));
			UIManager.put(ActionStrings.decryptLiteral(""), new Color(20, 100, 150));
			// An alpha of 120 out of 255 gives about 47% opacity, so the RGB gray alone does not
			// tell how dark the result looks.
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), new Color(120, 120, 120,120));

			UIManager.put(ActionStrings.decryptLiteral(""), new Color(90, 90, 90));
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), new Color(60,60,60));
			UIManager.put(ActionStrings.decryptLiteral(""), new Color(50, 50, 50));
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), new Color(60,60,60));

			// icons
			UIManager.put(ActionStrings.decryptLiteral(""), menuIconK);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), toolbarIconB);

			// One ImageIcon instance is put under several keys, so every component that reads
			// those keys gets the same object.
			UIManager.put(ActionStrings.decryptLiteral(""), menuIconK);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), menuIconK);

			UIManager.put(ActionStrings.decryptLiteral(""), toolbarIconJ);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), toolbarIconC);

			UIManager.put(ActionStrings.decryptLiteral(""), toolbarIconJ);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), toolbarIconC);

			UIManager.put(ActionStrings.decryptLiteral(""), toolbarIconJ);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), menuIconK);

			UIManager.put(ActionStrings.decryptLiteral(""), toolbarIconC);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), toolbarIconJ);
			UIManager.put(ActionStrings.decryptLiteral(""), menuIconF);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), menuIconF);

			UIManager.put(ActionStrings.decryptLiteral(""), menuIconF);

			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), toolbarIconI);

			UIManager.put(ActionStrings.decryptLiteral(""), menuIconC);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), menuIconC);

			UIManager.put(ActionStrings.decryptLiteral(""), menuIconJ);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), menuIconC);

			UIManager.put(ActionStrings.decryptLiteral(""), menuIconJ);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), menuIconJ);

			UIManager.put(ActionStrings.decryptLiteral(""), menuIconJ);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), menuIconC);
			UIManager.put(ActionStrings.decryptLiteral(""), menuIconJ);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), menuIconC);

			UIManager.put(ActionStrings.decryptLiteral(""), menuIconJ);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), menuIconJ);

			UIManager.put(ActionStrings.decryptLiteral(""), menuIconJ);

			// Each of these two painters is a single instance put under several keys below, so all
			// those keys draw with the same object; giving one key a different look needs a new
			// instance rather than a change to this one.
			final Painter borderPainter = new RoundedBorderPainter();
			final Painter fillPainter = new RoundedFillPainter();

			// This pair is put again into the look-and-feel table further down; for a key set in
			// both places, UIManager.get returns the developer value.
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), borderPainter);
			UIManager.put(ActionStrings.decryptLiteral(""), fillPainter);

			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), borderPainter);
			UIManager.put(ActionStrings.decryptLiteral(""), fillPainter);

			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), borderPainter);
			UIManager.put(ActionStrings.decryptLiteral(""), fillPainter);


			// From here on, most values go into the look-and-feel table fetched at the start
			// rather than into developer defaults.
			defaults.put(PhotoProcessLauncher.decryptLiteral(""), Color.LIGHT_GRAY);
			defaults.put(ActionStrings.decryptLiteral(""), Color.DARK_GRAY);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), borderPainter);
			defaults.put(ActionStrings.decryptLiteral(""), fillPainter);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), borderPainter);
			defaults.put(ActionStrings.decryptLiteral(""), fillPainter);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), borderPainter);
			defaults.put(ActionStrings.decryptLiteral(""), fillPainter);

			// Three more shared instances: rp is put eighteen times, rap twice and atp eight
			// times.
			Painter rp = new RoundRectPainter();
			Painter atp = new ColoredTrianglePainter();
			Painter rap = new GrayTrianglePainter();

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), rp);
			defaults.put(ActionStrings.decryptLiteral(""), rp);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), rp);
			defaults.put(ActionStrings.decryptLiteral(""), rp);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), rp);
			defaults.put(ActionStrings.decryptLiteral(""), rp);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), rp);
			defaults.put(ActionStrings.decryptLiteral(""), rp);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), rp);
			defaults.put(ActionStrings.decryptLiteral(""), rp);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), rp);
			defaults.put(ActionStrings.decryptLiteral(""), rp);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), rp);
			defaults.put(ActionStrings.decryptLiteral(""), rp);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), rp);
			defaults.put(ActionStrings.decryptLiteral(""), rp);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), rp);
			defaults.put(ActionStrings.decryptLiteral(""), rp);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), rap);	
			defaults.put(ActionStrings.decryptLiteral(""), rap);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), atp);	
			defaults.put(ActionStrings.decryptLiteral(""), atp);
			
			defaults.put(PhotoProcessLauncher.decryptLiteral(""), atp);	
			defaults.put(ActionStrings.decryptLiteral(""), atp);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), atp);	
			defaults.put(ActionStrings.decryptLiteral(""), atp);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), atp);	
			defaults.put(ActionStrings.decryptLiteral(""), atp);

			// The image is located with m.getClass(), the runtime class of m, so a name without a
			// leading slash resolves against that class's package. If m is null, this throws; the
			// catch prints the exception, every put after this point is skipped, and the earlier
			// ones stay.
			BufferedImage bg = UiScale.getInstance().loadImage(m.getClass().getResource(PhotoProcessLauncher.decryptLiteral("")) ,10 ,1);
			BufferedImage icon1 = UiScale.getInstance().loadImage(m.getClass().getResource(ActionStrings.decryptLiteral("")) ,10 ,1);

			BufferedImage bg2 = UiScale.getInstance().loadImage(m.getClass().getResource(PhotoProcessLauncher.decryptLiteral("")) ,10 ,1);
			BufferedImage icon2 = UiScale.getInstance().loadImage(m.getClass().getResource(ActionStrings.decryptLiteral("")) ,10 ,1);

			BufferedImage bgSeparator = UiScale.getInstance().loadImage(m.getClass().getResource(PhotoProcessLauncher.decryptLiteral("")) ,10 ,1);
			BufferedImage bgSeparatorH = UiScale.getInstance().loadImage(m.getClass().getResource(ActionStrings.decryptLiteral("")) ,10 ,1);

			// create painters
			Painter separatorPainter = new BackgroundPainter();
			// separatorPainter takes no image, while each of the six painters that follow is built
			// from one of the six images loaded just above.
			Painter scrollPainter = new ImagePainter2(bg);
			Painter focusPainter = new ImageOverlayPainter(icon1);

			Painter focus2Painter = new BufferedImagePainter(bg2);
			Painter buttonPainterF = new  ImagePainter3(icon2);
			Painter panelPainterF = new  ImageFillPainter(bgSeparator);

			Painter previewPainter = new PreviewImagePainter(bgSeparatorH);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""), UiScale.getInstance().scaleIntBy(12, 1));
			defaults.put(ActionStrings.decryptLiteral(""),UiScale.getInstance().scaleIntBy(12, 1));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),scrollPainter);
			defaults.put(ActionStrings.decryptLiteral(""),focus2Painter);

			// panelPainterF is put under three keys, and previewPainter under three more, so each
			// of those images is drawn in several places.
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),panelPainterF);

			defaults.put(ActionStrings.decryptLiteral(""),panelPainterF);
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),panelPainterF);

			defaults.put(ActionStrings.decryptLiteral(""),focusPainter);
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),buttonPainterF);
			defaults.put(ActionStrings.decryptLiteral(""),previewPainter);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),previewPainter);

			defaults.put(ActionStrings.decryptLiteral(""),previewPainter);
			// A null value makes UIDefaults.put remove the key from the look-and-feel table, so
			// each of these ten keys then resolves to a developer default if one exists, and
			// otherwise to null.
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),null);


			defaults.put(ActionStrings.decryptLiteral(""),null);
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),null);


			defaults.put(ActionStrings.decryptLiteral(""),null);
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),null);


			defaults.put(ActionStrings.decryptLiteral(""),null);
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),null);


			defaults.put(ActionStrings.decryptLiteral(""),null);
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),null);
			defaults.put(ActionStrings.decryptLiteral(""),null);


			// All four sides use the same scaled value, so the insets stay uniform at any scale.
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new Insets(UiScale.getInstance().scaleInt(2),UiScale.getInstance().scaleInt( 2),UiScale.getInstance().scaleInt( 2),UiScale.getInstance().scaleInt( 2)));

			// One separatorPainter instance serves five keys.
			defaults.put(ActionStrings.decryptLiteral(""),separatorPainter);
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),separatorPainter);


			defaults.put(ActionStrings.decryptLiteral(""),separatorPainter);
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),separatorPainter);


			defaults.put(ActionStrings.decryptLiteral(""),separatorPainter);

			// These two images are loaded with 15 as the second argument, the same number that is
			// scaled for the two integer values put just after.
			BufferedImage bi2 = UiScale.getInstance().loadImage(m.getClass().getResource(PhotoProcessLauncher.decryptLiteral("")) , 15);
			BufferedImage bi1 = UiScale.getInstance().loadImage(m.getClass().getResource(ActionStrings.decryptLiteral("")) , 15);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),UiScale.getInstance().scaleInt(15));
			defaults.put(ActionStrings.decryptLiteral(""),UiScale.getInstance().scaleInt(15));

			// bp2 is put under one key and bp1 under six.
			Painter bp1 = new ImagePainter(bi2);
			Painter bp2= new BackgroundImagePainter(bi1);


			defaults.put(PhotoProcessLauncher.decryptLiteral(""),bp2);
			defaults.put(ActionStrings.decryptLiteral(""),bp1);


			defaults.put(PhotoProcessLauncher.decryptLiteral(""),bp1);


			defaults.put(ActionStrings.decryptLiteral(""),bp1);
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),bp1);


			defaults.put(ActionStrings.decryptLiteral(""),bp1);
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),bp1);


			Painter amp = new ThumbnailPainter();
			Painter mp = new RoundRectPainter2();

			defaults.put(ActionStrings.decryptLiteral(""),amp);
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),mp);


			// Unlike the static icons, these two are found through m's runtime class and loaded
			// with 8 rather than 16; if an image is missing, iconOf gives null, and the null put
			// removes the key.
			ImageIcon iii2 = iconOf(UiScale.getInstance().loadImage(m.getClass().getResource(ActionStrings.decryptLiteral("")) , 8));
			ImageIcon iii = iconOf(UiScale.getInstance().loadImage(m.getClass().getResource(PhotoProcessLauncher.decryptLiteral("")) , 8));

			defaults.put(ActionStrings.decryptLiteral(""),(iii2));
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),(iii));


			// The raw 12 is autoboxed to an Integer and does not pass through UiScale, so it stays
			// the same at every scale, unlike the scaled integers around it.
			defaults.put(ActionStrings.decryptLiteral(""),12);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),UiScale.getInstance().scaleIntBy(4,0.7f));


			defaults.put(ActionStrings.decryptLiteral(""),new Color(90, 90, 90));

			// Each GradientButtonPainter below is a separate instance with its own base gray, so
			// no two keys share one; the grays range from 70 to 120.
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(110,110,110)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(110,110,110)));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(110,110,110)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(90,90,90)));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(120,120,120)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(90,90,90)));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(90,90,90)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(90,90,90)));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(120,120,120)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(90,90,90)));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(80,80,80)));
			// This key gets a plain Color instead of a painter, in the middle of the run of
			// GradientButtonPainter values.
			defaults.put(ActionStrings.decryptLiteral(""),new Color(150,150,150));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(105,105,105)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(105,105,105)));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(110,110,110)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(110,110,110)));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(110,110,110)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(90,90,90)));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(120,120,120)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(90,90,90)));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(90,90,90)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(90,90,90)));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(120,120,120)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(70,70,70)));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(70,70,70)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(80,80,80)));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(80,80,80)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(105,105,105)));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(80,80,80)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(105,105,105)));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(70,70,70)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(70,70,70)));

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new GradientButtonPainter(new Color(70,70,70)));
			defaults.put(ActionStrings.decryptLiteral(""),new GradientButtonPainter(new Color(80,80,80)));


			// Two more removals from the look-and-feel table, which work the same way as the null
			// puts above.
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),null);
			defaults.put(ActionStrings.decryptLiteral(""),null);

			// The width is scaled from 29 and the height from 35, and both go into one Dimension.
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new Dimension(UiScale.getInstance().scaleInt(29),UiScale.getInstance().scaleInt( 35)));			
			// These integers pass factors below one (0.3f and 0.4f) to scaleIntBy, where most
			// earlier calls pass 1; how the factor is applied is decided inside UiScale.
			defaults.put(ActionStrings.decryptLiteral(""),UiScale.getInstance().scaleIntBy( 15, 0.3f));			

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),UiScale.getInstance().scaleIntBy( 25, 0.4f));


			defaults.put(ActionStrings.decryptLiteral(""),UiScale.getInstance().scaleIntBy( 10, 0.3f));
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),UiScale.getInstance().scaleIntBy( 10, 0.3f));

			// One ColorFillPainter instance serves two keys.
			Painter cfp = new ColorFillPainter();

			defaults.put(ActionStrings.decryptLiteral(""),cfp);

			defaults.put(PhotoProcessLauncher.decryptLiteral(""),cfp);


			// In the Insets order of top, left, bottom, right, top and bottom scale from 5 and
			// left and right from 8.
			defaults.put(ActionStrings.decryptLiteral(""),new Insets(UiScale.getInstance().scaleInt(5),UiScale.getInstance().scaleInt( 8),UiScale.getInstance().scaleInt(5),UiScale.getInstance().scaleInt( 8)));

			// The label is built before this method puts any font, so the style taken from it is
			// the one in effect when the font section begins.
			JLabel l = new JLabel();
			Font f = l.getFont();


			// FontUIResource marks the font as supplied by the look-and-feel, so UI delegates
			// replace it when they reinstall defaults, while a font set directly on a component is
			// kept. The size is currentScale() cast to int, which drops any fraction: a scale of
			// 13.8 would give size 13. Both fonts keep the label's style, and only the family and
			// size come from elsewhere.
			FontUIResource normal = new FontUIResource(PhotoProcessLauncher.decryptLiteral(""),  f.getStyle(),(int)UiScale.getInstance().currentScale());
			FontUIResource small = new FontUIResource(ActionStrings.decryptLiteral(""),  f.getStyle(),(int)UiScale.getInstance().getSmallScale());

			// normal and small are each a single object shared by every font key below, so all
			// those keys return identical Font instances.
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), normal);
			UIManager.put(ActionStrings.decryptLiteral(""), normal);

			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), normal);
			UIManager.put(ActionStrings.decryptLiteral(""), small);

			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), normal);
			UIManager.put(ActionStrings.decryptLiteral(""), normal);

			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), small);
			UIManager.put(ActionStrings.decryptLiteral(""), small);

			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), normal);


			// Three keys get the same red, each as its own Color instance.
			defaults.put(ActionStrings.decryptLiteral(""),new Color(255,80,80));
			defaults.put(PhotoProcessLauncher.decryptLiteral(""),new Color(255,80,80));
			defaults.put(ActionStrings.decryptLiteral(""),new Color(255,80,80));

			// This key gets a String from ActionStrings.decryptLiteral rather than a Font or
			// Color.
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""),ActionStrings.decryptLiteral(""));
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), small);
			UIManager.put(ActionStrings.decryptLiteral(""), normal);

			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), normal);
			UIManager.put(ActionStrings.decryptLiteral(""), normal);

			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), normal);
			UIManager.put(ActionStrings.decryptLiteral(""), normal);


			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), small);
			UIManager.put(ActionStrings.decryptLiteral(""), small);


			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), small);

			UIManager.put(ActionStrings.decryptLiteral(""), normal);


			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), small);
			UIManager.put(ActionStrings.decryptLiteral(""), normal);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), normal);


			UIManager.put(ActionStrings.decryptLiteral(""), small);

			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), small);
			// The only boolean value in the method, which is autoboxed to Boolean.TRUE.
			UIManager.put(ActionStrings.decryptLiteral(""), true);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), small);

			UIManager.put(ActionStrings.decryptLiteral(""), small);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), small);

			UIManager.put(ActionStrings.decryptLiteral(""), small);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), normal);

			UIManager.put(ActionStrings.decryptLiteral(""), small);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), small);

			UIManager.put(ActionStrings.decryptLiteral(""), small);
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), small);

			// An alpha of 100 out of 255 makes this red about 39% opaque.
			UIManager.put(ActionStrings.decryptLiteral(""), new Color(255,100,100,100));

			// An alpha of 0 makes this color fully transparent, so its RGB values have no visible
			// effect under normal compositing.
			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), new Color(100,100,100,0));

			UIManager.put(ActionStrings.decryptLiteral(""), normal);

			UIManager.put(PhotoProcessLauncher.decryptLiteral(""), normal);

		} catch (Exception e) {
			// Any exception is printed and swallowed, so applyTheme returns normally with only the
			// puts made before the failure applied, and callers get no sign that the theme is
			// incomplete.
			e.printStackTrace();
		}
	}

	/**
	 * Prints each defaults key whose value is a FontUIResource, together with the font name and
	 * size; for other non-null values it prints only the key, and only when the lowercased key
	 * text passes the contains test.
	 */
	public static void printFontDefaults() {

		for (Map.Entry<Object, Object> e : UIManager.getDefaults().entrySet()) {
			Object key = e.getKey();
			// Reading through UIManager.get instead of e.getValue() makes UIDefaults resolve lazy
			// and active values, so a font stored as a UIDefaults.LazyValue is created and then
			// tested as a font.
			Object val = UIManager.get(key);
			if (val != null && val instanceof FontUIResource) {
				System.out.println(key + " " + ((FontUIResource) val).getName() + " " + ((FontUIResource) val).getSize());
			} else if (val != null && key.toString().toLowerCase().contains("")) {
				System.out.println(key);
			}
		}
	}


	/**
	 * Prints the names of the installed look-and-feels as it gathers the keys, then prints a blank
	 * line, a header line and every collected key in sorted order.
	 */
	public static void printLookAndFeelKeys() {

		UIManager.LookAndFeelInfo[] lafs = UIManager.getInstalledLookAndFeels();
		SortedSet<String> s = new TreeSet<String>();
		// With no look-and-feel installed, the loop never runs, and only the blank line and the
		// header are printed, followed by an empty set.
		for (UIManager.LookAndFeelInfo info : lafs) {
			System.out.println("" + info.getName());


			UIDefaults defaults = UIManager.getDefaults();
			Enumeration<Object> keys = defaults.keys();
			while (keys.hasMoreElements()) {
				// Keys are stored by their toString text, so two distinct key objects with the
				// same text count as one entry, and the TreeSet prints them in natural string
				// order.
				s.add(keys.nextElement().toString());
			}
		}
		System.out.println();

		System.out.println(ActionStrings.decryptLiteral(""));
		for (String s1 : s) {
			System.out.println(s1);
		}
	}

	// The image names are hidden texts: an image that is not found gives no icon.
	private static ImageIcon iconOf(BufferedImage image) {
		// The null check comes before the constructor, so a failed load reaches callers as a null
		// icon rather than an ImageIcon built from null.
		return image == null ? null : new ImageIcon(image);
	}

	/**
	 * These static finals are set once, during class initialization, in source order: menuIconK
	 * and menuIconF through their initializers, then the rest in the static block. Reading any of
	 * them triggers that initialization, so they can be used before applyTheme runs.
	 */
	public final static ImageIcon toolbarIconJ;
	public final static ImageIcon toolbarIconC;
	public final static ImageIcon toolbarIconD;
	public final static ImageIcon toolbarIconI;
	public final static ImageIcon toolbarIconA;
	public final static ImageIcon toolbarIconB;
	/**
	 * If loading throws here or in the static block, class initialization fails with
	 * ExceptionInInitializerError; when applyTheme is the first use of the class, that happens
	 * before its try starts, so its catch cannot intercept it.
	 */
	public final static ImageIcon menuIconK = iconOf(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(ActionStrings.decryptLiteral("")) , 16));
	public final static ImageIcon menuIconJ;
	public final static ImageIcon menuIconC;
	public final static ImageIcon menuIconF = iconOf(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(PhotoProcessLauncher.decryptLiteral("")) , 16));

	static {

		// Each final field without an initializer is assigned exactly once here, as Java requires.
		// All of them load with 16 as the second argument and resolve names against SolvaZoMain's
		// package, whatever instance is later passed to applyTheme.
		toolbarIconB = iconOf(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(ActionStrings.decryptLiteral("")) , 16));

		toolbarIconC = iconOf(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(PhotoProcessLauncher.decryptLiteral("")) , 16));

		toolbarIconJ = iconOf(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(ActionStrings.decryptLiteral("")) , 16));

		menuIconC = iconOf(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(PhotoProcessLauncher.decryptLiteral("")) , 16)); 

		menuIconJ = iconOf(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(ActionStrings.decryptLiteral("")) , 16)); 

		toolbarIconI = iconOf(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(PhotoProcessLauncher.decryptLiteral("")) , 16)); 

		toolbarIconD = iconOf(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(ActionStrings.decryptLiteral("")) , 16)); 

		toolbarIconA = iconOf(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(PhotoProcessLauncher.decryptLiteral("")) , 16)); 
	}
}
