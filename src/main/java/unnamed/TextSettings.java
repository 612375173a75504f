package unnamed;

public class TextSettings extends ImageParams implements Configurable2 {

  private boolean enabled;

  private Header target;
  private Processor2 handler;
  private int size;
  private int count2;
  private String text;

  /**
   * @return the target
   */
  public Header getTarget() {
    return target;
  }


  /**
   * @return the handler
   */
  public Processor2 getHandler() {
    return handler;
  }


  /**
   * @param size the size to set
   */
  @Deprecated
  public void setSizeLegacy(short size) {
    this.setSize(size);
  }

  /**
   * @param count2 the count2 to set
   */
  public void setCount2(int count2) {
    if(this.target != null) {
      this.target.setCount2(count2);
    }
    this.count2 = count2;
  }

  /**
   * @param size the size to set
   */
  public void setSize(int size) {
    if(this.target != null) {
      this.target.setSize(size);
    }
    this.size = size;
  }

  /**
   * @return whether it is enabled
   */
  public boolean isEnabled() {
    return enabled;
  }

  /**
   * @param displayable whether it is enabled
   */
  public void setEnabled(boolean displayable) {
    if(this.target != null) {
      this.target.setState(displayable?(short)2:(short)0);
    }
    this.enabled = displayable;
  }

  /**
   * @return the size
   */
  public int getSize() {
    return size;
  }

  /**
   * @return the text
   */
  public String getText() {
    return text;
  }

  /**
   * @param text the text to set
   */
  public void setText(String text) {
    if(this.target != null) {
      this.target.setText(text);
    }
    this.text = text;
  }

  /**
   * @return the count2
   */
  public int getCount2() {
    return count2;
  }

  {
    this.setTypeId(25);
    this.flags = 134217808;
    this.enabled = false;
    this.text = "";
  }

  /**
   * <p>Constructor for TextSettings.</p>
   *
   * @param base a {@link StyledNode} object.
   * @param parent a {@link TextUtil} object.
   */
  public TextSettings(StyledNode base, TextUtil parent) {
    super(base, parent);
  }

  /** {@inheritDoc} */
  @Override
  public void setTagSet(Node3 tagSet) {
    ValueNode set = (ValueNode) tagSet;
    if(set.getValue() == 0) {
      set.setValue((short)0);
    }
    if(this.handler != null) {
      this.handler.process(set);
    }
    super.setTagSet(tagSet);
  }

  /**
   * <p>Constructor for TextSettings.</p>
   *
   * @param context a {@link Header} object.
   * @param handler a {@link Processor2} object.
   */
  public TextSettings(Header context, Processor2 handler) {
    this((StyledNode)null, (TextUtil)null);
    this.handler = handler;
    this.target = context;
  }
}
