/*
 * Joins an optional primary tree and an optional secondary tree under one node. Lookups and
 * listings read through to both trees, primary first, and skip whichever is null. Image access
 * uses only the primary tree's documents and returns the first usable result.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;

public class CompositeNode implements TreeNode
	{
	/** Appended between the parts of the text built by formatTree() */
	private static final String separator = System.getProperty(ColorConverter.decryptString(""));
	
	private final PrimaryTree primaryTree;

	private final SecondaryTree secondaryTree;

	public ArrayList getChildren()
		{
		// The list is fresh on each call, so callers may change it without touching either tree;
		// primary children come before secondary ones.
		ArrayList alGroupMembers = new ArrayList();
		if (null != this.primaryTree)
			{
			alGroupMembers.addAll(this.primaryTree.getChildren());
			}
		if (null != this.secondaryTree)
			{
			alGroupMembers.addAll(this.secondaryTree.getChildren());
			}
		return alGroupMembers;
		}

	/**
	 * Scans the merged children in order and returns the first wrapped Handle whose id equals the
	 * key's id. Entries that are not HandleWrapper are skipped, and null is returned when nothing
	 * matches.
	 */
	public Handle findChild(Key hPath)
		{
		ArrayList alGroupMembers = this.getChildren();
		for (int i = 0; i < alGroupMembers.size(); i++)
			{
			Object model = alGroupMembers.get(i);
			if (model instanceof HandleWrapper)
				{
				HandleWrapper imSDM = (HandleWrapper) model;
				Handle clDecomposable = imSDM.getSource();
				if (clDecomposable.id == hPath.id)
					{
					return clDecomposable;
					}
				}
			}
		return null;
		}
	
	
	
	public void print()
		{
		DebugLog.log(this.toString());
		}

	public String formatTree(String head)
		{
		// A null head is treated as empty, which is how toString() calls this method.
		if (head == null)
			{
			head = ""; //$NON-NLS-1$
			}
		StringBuffer sbTreeRepr = new StringBuffer();
		sbTreeRepr.append(head);
		// A missing tree still writes a fixed piece of text, so both halves of the output always
		// start with head.
		if (null == this.primaryTree)
			{
			sbTreeRepr.append(ColorConverter.decryptString(""));
			}
		else
			{
			sbTreeRepr.append(BezierBasis.decryptString("")); //$NON-NLS-1$
			sbTreeRepr.append(separator);
			// Child trees are indented one tab deeper, whatever head was passed in.
			sbTreeRepr.append(this.primaryTree.formatTree("\t"));//$NON-NLS-1$
			}
		sbTreeRepr.append(separator);
		sbTreeRepr.append(head);
		if (null == this.secondaryTree)
			{
			sbTreeRepr.append(ColorConverter.decryptString("")); //$NON-NLS-1$
			}
		else
			{
			sbTreeRepr.append(BezierBasis.decryptString("")); //$NON-NLS-1$
			sbTreeRepr.append(separator);
			sbTreeRepr.append(this.secondaryTree.formatTree("\t"));//$NON-NLS-1$
			}
		return sbTreeRepr.toString();
		}

	public TileEncoder getFirstTileEncoder()
		{
		// Requires a non-null primary tree, and every document in it must be an ImageDocument;
		// returns the first non-null header in list order.
		ArrayList alGroupMembers = this.primaryTree.getDocuments();
		for (int i = 0; i < alGroupMembers.size(); i++)
			{
			ImageDocument im = (ImageDocument) alGroupMembers.get(i);
			TileEncoder in = im.getHeader();
			if (null != in)
				{
				return in;
				}
			}
		return null;
		}

	public SecondaryTree getSecondaryTree()
		{
		return this.secondaryTree;
		}

	public String toString()
		{
		return this.formatTree((String) null);
		}

	public BufferedImage getFirstImage() throws LookupException, IOException
		{
		ArrayList alGroupMembers = this.primaryTree.getDocuments();
		for (int i = 0; i < alGroupMembers.size(); i++)
			{
			ImageDocument im = (ImageDocument) alGroupMembers.get(i);
			// Documents are rendered one by one until one yields an image, so several may be
			// rendered. Exceptions from rendering propagate.
			BufferedImage image = im.renderImage();
			if (null != image)
				{
				return image;
				}
			}
		return null;
		}

	public PrimaryTree getPrimaryTree()
		{
		return this.primaryTree;
		}

	/**
	 * The arguments come secondary first, then primary; either may be null.
	 */
	public CompositeNode(SecondaryTree secondaryTree, PrimaryTree imContTree)
		{
		this.secondaryTree = secondaryTree;
		this.primaryTree = imContTree;
		}

	}
