/*
 * Resolves properties on ResourceBundle bases as read-only string lookups and ignores every other
 * base by returning null or false without touching the context. For a bundle, getType, getValue,
 * isReadOnly and setValue each set the context flag, and those four reject a null context with
 * NullPointerException.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceBundleEditor extends PropertyHandler
{
  @Override
  public Class<?> getType(ResolverContext context, Object base, Object property)
  {
    if (context == null) throw new NullPointerException();

    if ((base instanceof ResourceBundle)) {
      context.setFlag(true);
    }

    return null;
  }

  @Override
  public Object getValue(ResolverContext context, Object base, Object property)
  {
    if (context == null) throw new NullPointerException();

    if ((base instanceof ResourceBundle)) {
      context.setFlag(true);
      // A null property yields null; a key missing from the bundle yields a text built from two
      // fixed parts around the property instead of an exception.
      if (property == null) return null;
      try { 
        return ((ResourceBundle)base).getObject(property.toString()); } catch (MissingResourceException mre) {
      }
      return 
        BezierBasis.lookup("") + property + Messages.lookup("");
    }

    return null;
  }

  @Override
  public boolean isReadOnly(ResolverContext context, Object base, Object property)
  {
    if (context == null) throw new NullPointerException();

    if ((base instanceof ResourceBundle)) {
      context.setFlag(true);
      return true;
    }

    return false;
  }

  @Override
  public Class<?> getValueType(ResolverContext context, Object base) {
    if ((base instanceof ResourceBundle)) {
      return String.class;
    }
    return null;
  }

  @Override
  public Iterator getFeatureDescriptors(ResolverContext context, Object base) {
    if ((base instanceof ResourceBundle)) {
      ResourceBundle b = (ResourceBundle)base;
      List feats = new ArrayList();
      String key = null;
      FeatureDescriptor desc = null;
      // getKeys also covers keys of parent bundles, and each key becomes a preferred, non-hidden
      // descriptor typed as String and resolvable at design time.
      Enumeration enumeration = b.getKeys();
      while (enumeration.hasMoreElements()) {
        key = (String)enumeration.nextElement();
        desc = new FeatureDescriptor();
        desc.setDisplayName(key);
        desc.setExpert(false);
        desc.setHidden(false);
        desc.setName(key);
        desc.setPreferred(true);
        desc.setValue("type", String.class);
        desc.setValue("resolvableAtDesignTime", Boolean.TRUE);
        feats.add(desc);
      }
      return feats.iterator();
    }
    return null;
  }

  @Override
  public void setValue(ResolverContext context, Object base, Object property, Object value)
  {
    if (context == null) {
      throw new NullPointerException();
    }

    // Writes to a bundle always fail; writes to other bases are silently ignored.
    if ((base instanceof ResourceBundle)) {
      context.setFlag(true);
      throw new ParserException(
        Messages.lookup(""));
    }
  }
}
