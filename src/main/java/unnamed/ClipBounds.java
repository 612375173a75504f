package unnamed;

import java.awt.Rectangle;

import javax.annotation.CheckForNull;

public abstract class ClipBounds
{
   /**
    * Get the boundaries of the clip.
    *
    * @return The bounds of the clip, may be {@code null}.
    */
	@CheckForNull
   public abstract Rectangle getBounds ();


	@Override
	public String toString ()
	{
		return String.format (FormatText.decode (""), this.getBounds ());
	}
}
