/*
 * Swing label look that draws text containing newlines as stacked lines. layoutCL splits the text
 * into lines, layoutTextForOrientation resolves leading and trailing against the component's
 * orientation, and layoutText sizes the block from the widest line, places text next to the icon
 * and shifts both into the view. The paint methods then draw through drawMultilineText, which
 * reuses the split cached in lines and lastText. Only single-line text is clipped with an
 * ellipsis.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicLabelUI;

public class MnemonicLabelUI extends BasicLabelUI {
  /**
   * These constants equal the matching SwingConstants values, so the orientation switches can
   * compare against alignment values read from a JLabel.
   */
  public static final int TRAILING = 11;
  public static final int LEFT = 2;
  /**
   * Cached result of splitLines for lastText; it is the shared array returned to every caller, so
   * callers must not modify it.
   */
  public String[] lines;
  public static final int TOP = 1;
  public static final int CENTER = 0;
  public static final int LEADING = 10;
  public static final int RIGHT = 4;
  public String lastText;

  static {
    // Replaces the shared instance held in BasicLabelUI's static labelUI field with one of this
    // class.
    labelUI = new MnemonicLabelUI();
  }

  public MnemonicLabelUI() {
    super();
  }

  // Draws disabled text, possibly over several lines.
  @Override
  public void paintDisabledText(JLabel l,
                                Graphics g,
                                String s,
                                int textX,
                                int textY) {
    int mnemonicIndex = l.getDisplayedMnemonic();
    // Disabled text is painted in the label's background colour.
    g.setColor(l.getBackground());
    drawMultilineText(g, s, mnemonicIndex, textX, textY);
  }

  // Return the Dimension needed to draw the lines specified.
  public static Dimension measureLines(FontMetrics fm,
                                       String[] lines) {
    // Width is the widest line and height is font height times line count, so three lines at
    // height 15 measure 45 high.
    int stringWidth, width = 0;
    for (int i = 0, c = lines.length; i < c; ++i) {
      stringWidth = SwingUtilities.computeStringWidth(fm, lines[i]);
      width = Math.max(width, stringWidth);
    }
    return new Dimension(width, fm.getHeight() * lines.length);
  }

  public String[] splitLines(String s) {
    // Repeated calls with the same text return the cached array without splitting again.
    if (s.equals(lastText)) return lines;
    lastText = s;
    int lineCount = 1;
    for (int i = 0, l = s.length(); i < l; ++i) {
      if (s.charAt(i) == '\n') lineCount++;
    }
    lines = new String[lineCount];
    Arrays.fill(lines, "");
    // Newlines are returned as tokens so each one advances the slot index; empty lines keep the ""
    // fill, so "a\n\nb" gives ["a", "", "b"].
    StringTokenizer tok = new StringTokenizer(s, "\n", true);
    int i = 0;
    while (tok.hasMoreTokens()) {
      String token = tok.nextToken();
      if (token.equals("\n")) i++;
      else lines[i] = token;
    }
    return lines;
  }

  // Draws enabled text, possibly over several lines.
  @Override
  public void paintEnabledText(JLabel l,
                               Graphics g,
                               String s,
                               int textX,
                               int textY) {
    int mnemonicIndex = l.getDisplayedMnemonic();
    g.setColor(l.getForeground());
    drawMultilineText(g, s, mnemonicIndex, textX, textY);
  }

  // Lays out icon and text; a single line that is too wide gets clipped.
  public static String layoutText(FontMetrics fm,
                                  String[] lines,
                                  Icon icon,
                                  int verticalAlignment,
                                  int horizontalAlignment,
                                  int verticalTextPosition,
                                  int horizontalTextPosition,
                                  Rectangle viewR,
                                  Rectangle iconR,
                                  Rectangle textR,
                                  int textIconGap) {
    // Positions are relative to iconR's incoming x and y until the final shift into viewR. The
    // return value is the clipped text, or "" when nothing was clipped.
    if (icon != null) {
      iconR.width = icon.getIconWidth();
      iconR.height = icon.getIconHeight();
    }
    else {
      iconR.height = 0;
      iconR.width = 0;
    }
    String clippedText = "";
    // Null, zero lines, or one null or empty line all count as empty and give a zero-size text
    // rectangle.
    boolean textIsEmpty = (lines == null || lines.length== 0) ||
                          (lines.length == 1 && (lines[0] == null ||
                                               lines[0].equals("")));
    if (textIsEmpty) {
      textR.width = textR.height = 0;
    }
    else {
      Dimension ld = measureLines(fm, lines);
      textR.width = ld.width;
      textR.height = ld.height;
    }
    // The icon-text gap applies only when both icon and text are present.
    int gap = (textIsEmpty || (icon == null)) ? 0 : textIconGap;
    // clip a single line that does not fit.
    if (!textIsEmpty) {
      int availTextWidth;
      if (horizontalTextPosition == SwingConstants.CENTER) {
        availTextWidth = viewR.width;
      }
      else {
        // Text centred over the icon may use the full view width; otherwise the icon and gap are
        // taken from the space.
        availTextWidth = viewR.width - (iconR.width + gap);
      }
      if (textR.width > availTextWidth &&
          lines.length == 1) {
        String clipString = "...";
        int totalWidth = SwingUtilities.computeStringWidth(fm, clipString);
        int nChars;
        // Starts from the width of "..." and adds characters until the total exceeds the space;
        // with 50 available, "..." at 9 and characters at 10 each, four characters fit (49) and
        // the result is "abcd...".
        for (nChars = 0; nChars < lines[0].length(); nChars++) {
          totalWidth += fm.charWidth(lines[0].charAt(nChars));
          if (totalWidth > availTextWidth) {
            break;
          }
        }
        clippedText = lines[0].substring(0, nChars) + clipString;
        textR.width = SwingUtilities.computeStringWidth(fm, clippedText);
      }
    }
    // get text's y position.
    if (verticalTextPosition == SwingConstants.TOP) {
      // Text beside the icon lines up with its top edge; text centred horizontally goes above the
      // icon, separated by the gap.
      if (horizontalTextPosition != SwingConstants.CENTER) {
        textR.y = 0;
      }
      else {
        textR.y = -(textR.height + gap);
      }
    }
    else
    if (verticalTextPosition == SwingConstants.CENTER) {
      textR.y = (iconR.height / 2) - (textR.height / 2);
    }
    else { // (verticalTextPosition == BOTTOM)
      if (horizontalTextPosition != SwingConstants.CENTER) {
        // Beside the icon, the text's bottom lines up with the icon's bottom; when centred, the
        // text goes below the icon after the gap.
        textR.y = iconR.height - textR.height;
      }
      else {
        textR.y = (iconR.height + gap);
      }
    }
    // get text's x position.
    if (horizontalTextPosition == SwingConstants.LEFT) {
      textR.x = -(textR.width + gap);
    }
    else
    if (horizontalTextPosition == SwingConstants.CENTER) {
      textR.x = (iconR.width / 2) - (textR.width / 2);
    }
    else { // (horizontalTextPosition == RIGHT)
      textR.x = (iconR.width + gap);
    }
    // Bounding box of icon and text together, used to align the pair as one unit within viewR.
    int labelR_x = Math.min(iconR.x, textR.x);
    int labelR_width = Math.max(iconR.x + iconR.width,
                                 textR.x + textR.width) - labelR_x;
    int labelR_y = Math.min(iconR.y, textR.y);
    int labelR_height = Math.max(iconR.y + iconR.height,
                                  textR.y + textR.height) - labelR_y;
    // move x & y.
    int dx,  dy;
    // according to verticalAlignment to calculate Y offset.
    if (verticalAlignment == SwingConstants.TOP) {
      // dy and dx move the combined box so its top, centre or bottom and its left, centre or right
      // edge meet the same edge of viewR.
      dy = viewR.y - labelR_y;
    }
    else
    if (verticalAlignment == SwingConstants.CENTER) {
      dy = (viewR.y + (viewR.height / 2)) -
           (labelR_y + (labelR_height / 2));
    }
    else { // (verticalAlignment == BOTTOM)
      dy = (viewR.y + viewR.height) -
           (labelR_y + labelR_height);
    }
    // according to horizontalAlignment to calculate X offset.
    if (horizontalAlignment == SwingConstants.LEFT) {
      dx = viewR.x - labelR_x;
    }
    else
    if (horizontalAlignment == SwingConstants.RIGHT) {
      dx = (viewR.x + viewR.width) -
           (labelR_x + labelR_width);
    }
    else { // (horizontalAlignment == CENTER)
      dx = (viewR.x + (viewR.width / 2)) -
           (labelR_x + (labelR_width / 2));
    }
    // move.
    textR.x += dx;
    // Icon and text shift by the same amounts so their relative placement is kept.
    textR.y += dy;

    iconR.x += dx;
    iconR.y += dy;
    return clippedText;
  }

  /**
   * Only the first line goes through BasicGraphicsUtils and gets the mnemonic underline; later
   * lines are drawn plainly.
   */
  public void drawMultilineText(Graphics g,
                                String text,
                                int mnemonicIndex,
                                int textX,
                                int textY) {
    if (text.indexOf('\n') == -1) {
      BasicGraphicsUtils.drawString(g,
                                    text,
                                    mnemonicIndex,
                                    textX,
                                    textY);
    }
    else {
      String lines[] = splitLines(text);
      int hOffset = g.getFontMetrics().getHeight();
      BasicGraphicsUtils.drawString(g,
                                    lines[0],
                                    mnemonicIndex,
                                    textX,
                                    textY);
      for (int i = 1; i < lines.length; i++) {
        // Each later line's baseline sits one font height lower than the previous one, starting
        // from textY.
        g.drawString(lines[i], textX, textY + hOffset * i);
      }
    }
  }

  // Lays out the label with its text split into lines.
  @Override
  public String layoutCL(JLabel label,
                         FontMetrics fontMetrics,
                         String text,
                         Icon icon,
                         Rectangle viewR,
                         Rectangle iconR,
                         Rectangle textR) {
    // Text is split before layout so the size covers every line.
    String s = layoutTextForOrientation(label,
                                        fontMetrics,
                                        splitLines(text),
                                        icon,
                                        label.getVerticalAlignment(),
                                        label.getHorizontalAlignment(),
                                        label.getVerticalTextPosition(),
                                        label.getHorizontalTextPosition(),
                                        viewR,
                                        iconR,
                                        textR,
                                        label.getIconTextGap());
    // An empty result means nothing was clipped, so the original text with its newlines is
    // returned for painting.
    if (s.equals("")) {
      return text;
    }
    else {
      return s;
    }
  }

  // Resolves LEADING and TRAILING against the component orientation.
  public static String layoutTextForOrientation(JComponent c,
                                                FontMetrics fontMetrics,
                                                String[] lines,
                                                Icon icon,
                                                int verticalAlignment,
                                                int horizontalAlignment,
                                                int verticalTextPosition,
                                                int horizontalTextPosition,
                                                Rectangle viewR,
                                                Rectangle iconR,
                                                Rectangle textR,
                                                int iconTextGap) {
    boolean orientationIsLeftToRight = true;

    int hAlign = horizontalAlignment;

    int hTextPos = horizontalTextPosition;

    // A null component is treated as left-to-right.
    if (c != null) {
      if (!c.getComponentOrientation().isLeftToRight()) {
        orientationIsLeftToRight = false;
      }
    }

    // Only LEADING and TRAILING are mapped to LEFT or RIGHT; other values pass through unchanged.
    switch(horizontalAlignment) {
    case LEADING:
      hAlign = (orientationIsLeftToRight) ? LEFT : RIGHT;
      break;
    case TRAILING:
      hAlign = (orientationIsLeftToRight) ? RIGHT : LEFT;
      break;
    }

    switch(horizontalTextPosition) {
    case LEADING:
      hTextPos = (orientationIsLeftToRight) ? LEFT : RIGHT;
      break;
    case TRAILING:
      hTextPos = (orientationIsLeftToRight) ? RIGHT : LEFT;
      break;
    }

    return layoutText(fontMetrics,
                      lines,
                      icon,
                      verticalAlignment,
                      hAlign,
                      verticalTextPosition,
                      hTextPos,
                      viewR,
                      iconR,
                      textR,
                      iconTextGap);
  }
}
