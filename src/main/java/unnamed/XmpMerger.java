/*
 * Merges two XMP profiles. Each profile is serialized and parsed into a namespace-aware DOM. In
 * the second document, the element holding the node named crs:Exposure plus the version label is
 * swapped for a copy of the matching element from the first document. The second document is then
 * turned into bytes and parsed back into a new Profile. findNode does the name search, and
 * dumpElement and printDocument print diagnostics to standard out.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import solvazo.SolvaZoMain;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper class which allows merging of XMPs
 */
public class XmpMerger {
	
	/**
	 * Both documents must contain the versioned exposure node, since findNode returns null when
	 * nothing matches and getParentNode would then throw. The parent of each match is cast to
	 * Element and used as the descriptor.
	 */
	public void mergeExposureSettings(Document doc1,Document doc2) throws Exception
	{
		
		org.w3c.dom.Element descriptor1=null,descriptor2=null;
		
		
		descriptor1=(Element) findNode(doc1.getDocumentElement(), "crs:Exposure"+SolvaZoMain.getVersionLabel(), true, false).getParentNode();
		descriptor2=(Element) findNode(doc2.getDocumentElement(), "crs:Exposure"+SolvaZoMain.getVersionLabel(), true, false).getParentNode();
		
		// The first document's descriptor replaces the second's. The first document itself is not
		// altered, because replaceNode imports a deep copy.
		replaceNode(descriptor1, descriptor2, doc2);
		
	}
	
	public Profile mergeXmp(Profile xmp1,Profile xmp2) throws Exception
	{
		byte[] bytes1=null,bytes2=null;
		// serialize each xmp to a string
		XmlContext ctx=new XmlContext();
		String doc1String=null,doc2String=null;
		
		doc1String=XmpCodec.toXml(xmp1, ctx);
		doc2String=XmpCodec.toXml(xmp2, ctx);
		XmlParseOptions options=new XmlParseOptions();
		// Namespace awareness keeps prefixed names such as crs:..., which findNode compares
		// against getNodeName.
		options.setNamespaceAware(true);
		options.setValidating(false);
		// process both xmp as dom objects
		Document doc1,doc2;
		doc1=XmlParser.parse(doc1String, options);
		doc2=XmlParser.parse(doc2String, options);
		
		// change exposure of doc2 (the lastone)
		mergeExposureSettings(doc1,doc2);
		
		// write dom back to stream
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		TransformerFactory fac=TransformerFactory.newInstance();
		Transformer t=fac.newTransformer();
		// Only the second document is serialized, so it alone carries the merged result.
		DOMSource source=new DOMSource(doc2);
		StreamResult result=new StreamResult(out);
		// newTransformer() with no stylesheet does an identity copy, writing the DOM as XML bytes
		// into out.
		t.transform(source, result);
		
		// parse again for getting xmp
		Profile o=XmpCodec.parse(out.toByteArray(), options);
		return(o);
		
	}
	
	/**
	 * Prints the element's name and each attribute's name and value. It then prints the names of
	 * the element nodes that follow its first child.
	 */
	public static void dumpElement(Element e)
	{
		
		System.out.println("List attributes for node: " +e.getNodeName());
		
		// get a map containing the attributes of this node
		NamedNodeMap attributes = e.getAttributes();

		// get the number of nodes in this map
		int numAttrs = attributes.getLength();

		for (int i = 0; i < numAttrs; i++) {
		    Attr attr = (Attr)attributes.item(i);

		    String attrName = attr.getNodeName();
		    String attrValue = attr.getNodeValue();
		    System.out.println("Found attribute: " + attrName
		        + " with value: " + attrValue);
		}
		
		System.out.println("List children for node: " + e.getNodeName());
		Node c=e.getFirstChild();
		
		 while(c.getNextSibling()!=null) 
		 {
			 c=c.getNextSibling();
			 if(c.getNodeType()==Node.ELEMENT_NODE) 
			 {
				 Element e2=(Element)c;
				 System.out.println(e2.getNodeName());
			 }
		 } 
		
	}
	
	/**
	 * Searches depth first by node name: each child's name is checked before that child's subtree
	 * is searched, and the first match is returned. When attributesOnly is false, n's own
	 * attributes are checked after all of its children. A node with no children returns null, even
	 * if an attribute matches.
	 */
	public static Node findNode(Node n,String nodeName,boolean recursive,boolean attributesOnly)
	{
		
		String name=null;
		Node result=null,temp=null;
		NodeList list=null;
		NamedNodeMap attributes=null;
		int count=0;
		
		if(!n.hasChildNodes())
		{
			return(result);
		}
		
		
		
		list=n.getChildNodes();
		count=list.getLength();
		
		// find in child list
		for(int i=0;i<count&&result==null;i++)
		{
			temp=list.item(i);
			name=temp.getNodeName();
			
			if(name!=null&name.equals(nodeName))
			{
				return(temp);
			}
			if(recursive)
			{
				result=findNode(temp,nodeName,recursive,attributesOnly);
			
			}
		}
		if(attributesOnly==false)
		{
		// find in attribute list
		attributes=n.getAttributes();
		count=attributes.getLength();
		
		for(int i=0;i<count&&result==null;i++)
		{
			temp=attributes.item(i);
			name=temp.getNodeName();
			if(name!=null&name.equals(nodeName))
			{
				result=temp;
				break;
			}
		}
		}
		return(result);
	}
	
	/**
	 * Serializes the whole document with three output properties set, one of them to UTF-8, and
	 * prints the resulting text to standard out.
	 */
	public final static void printDocument(Document doc) throws Exception 
	{
	    
		Transformer t=TransformerFactory.newInstance().newTransformer();
		
		t.setOutputProperty(PropertyKeys.decode(""), OutputPropertyKeys.decode(""));
		t.setOutputProperty(PropertyKeys.decode(""), "UTF-8");
		t.setOutputProperty(OutputPropertyKeys.decode(""), PropertyKeys.decode(""));
		
		Writer out=new StringWriter();
		StreamResult sr=new StreamResult(out);
	    t.transform(new DOMSource(doc), sr);
	    System.out.println(out.toString());
	}
	
	/**
	 * Removes oldNode from its parent and appends a deep copy of newNode at the end of that
	 * parent's children, so the replacement ends up in the last position. Any Throwable, including
	 * one caused by a missing parent, is rethrown wrapped in a checked Exception.
	 */
	public void replaceNode(Element newNode,Element oldNode,Document doc) throws Exception
	{
		try
		{
			
			Node oldNodeParent=oldNode.getParentNode();
			
			oldNodeParent.removeChild(oldNode);
			
			// newNode can belong to another document. Importing it into doc, which must own
			// oldNode, avoids the DOM wrong-document error that appendChild would raise.
			Node newNodeE=doc.importNode(newNode, true);
			
			oldNodeParent.appendChild(newNodeE);
			
			
		}catch(Throwable e)
		{
			throw(new Exception(e));
		}
	}
	
	
	
}
