package unnamed;

/**
 * A mathematical circle.
 */
public class Circle extends Ellipse {
	
	public static Circle circumcircle(Vec2 a,Vec2 b,Vec2 c) {
		
		Circle result=null;
		Vec2 t1=null,d1=null,d2=null;
		
		d1=b.sub(a);
		d2=c.sub(b);

		float m1=0,m2=0;
		
		if(RandomUtil.abs(d1.x)<=1E-07F&&RandomUtil.abs(d2.y)<=1E-07F) {
	        t1=new Vec2(b.x+c.x,a.y+b.y);
	        t1=t1.scale(0.5F);
	        
	        result=new Circle(t1,t1.distance(a));
			return(result);
		}
		
		m1=d1.y/d1.x;
		m2=d2.y/d2.x;
			
		if (RandomUtil.abs(m1-m2) <= 1E-07F) 
			return(result);
				    
		// to determine the intercept just use mid point and -1/m
		float x0=(m1*m2*(a.y-c.y)+m2*(a.x+b.x)-m1*(b.x+c.x))/(2*(m2-m1));
		float y0=-(x0-(a.x+b.x)/2)/m1+(a.y+b.y)/2;
				    
		t1=new Vec2(x0,y0);
		
	    result=new Circle(t1,t1.distance(a));
		return(result);
	}

	/**
	 * Creates an Circle from the diameter of the given points.
	 * @param a
	 * @param b
	 * @return The circle object
	 */
	public static Circle circleFromDiameter(Vec2 a,Vec2 b)
	{
		Vec2 mid=a.interpolate(b,0.5F);
		return(new Circle(mid,mid.distance(a)));
	}
		
	public Vec2[] intersectShape(Position2D shape) {
		
		Vec2 p=null;
		Circle q=null;
		
		p=interpolate(shape, 0.5F);
		q=new Circle(p,p.distance(shape));
		return(intersectCircle(q));
	}
	
	public float getRadius() {
		return(center.x);
	}
	/**
	 * Instantiates a new circle at the 0,0 point.
	 *
	 * @param radius the radius
	 */
	public Circle(float radius) {
		this(0,0,radius);
	}	
	
	/**
	 * Creates a circle from another circle.
	 *
	 * @param source the source
	 */
	public Circle(Circle source) {
		this(source,source.center.x);
	}
	
	/**
	 * Instantiates the unit circle located at the 0,0 point
	 */
	public Circle() {
		this(new Vec2(),1);
	}

	/**
	 * 
	 * @param circle
	 * @return The possible intersections
	 */
	public Vec2[] intersectCircle(Circle circle) {
		
		Vec2[] result=null;
		Vec2 d=circle.sub(this);
		float a,b,dist;

		dist=d.length();
		b=center.x;
		a=circle.center.x;
		
		if((dist<=a+b)&&(dist>=Math.abs(b-a))) {
			
		float e=(b*b-a*a+dist*dist)/(2*dist);
		float oneOverDist=1/dist;
		
		
		float x0=e*oneOverDist;
		
		// The two intersections (Spheres in 3D)
		Vec2 p2=add(d.multiply(x0));
		
		float l=(float)Math.sqrt(b*b-e*e);
		d=d.perpendicular().scale(l*oneOverDist);

        Vec2 hlPlus=p2.add(d);
        Vec2 hlMinus=p2.sub(d);
        result=new Vec2[]{hlPlus,hlMinus};
		
		
		} 
		
		return(result);
	}
	

	/**
	 * @param x
	 * @param y
	 * @param radius
	 */
	public Circle(float x,float y,float radius) {
		super(x,y,radius,radius);
	}
	
	
	/**
	 * @return The perimeter of this circle
	 */
	@Override
	public float getPerimeter() {		
		return((float)Math.PI*2.0F*center.x);
	}

	@Override
	public boolean overlaps(Position2D position) {
		return(distanceSquared(position)<=center.x*center.x);
	}

	/**
	 * Simply set radius.
	 *
	 * @param pixels the pixels
	 * @return this circle
	 */
	public Circle inflate(float pixels) {
		super.setRadii(pixels, pixels);
		return(this);
	}
	
	public Circle(Position2D center,float radius) {
		super(center,radius);
	}
}
