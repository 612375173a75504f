/*
 * fetchAt(n) returns n values rising from 0 to 1: the endpoints, plus n−2 transformed
 * erfApproximation values.
 */
package unnamed;

import java.util.Vector;

public class QuantilePointGenerator extends     BaseVector implements ParameterOpener
{

		@Override
		public void load(Vector toRead) {}
		
		@Override
		public Vector fetchAt(int npoints)
		{
			// The two endpoints are added outside the loop. For example, n=5 leaves 3 inner
			// points, at load −2, 0 and 2. If n is 2 or less, only 0 and 1 are returned.
			npoints-=2;
			
			Vector v= new Vector();
			v.add(new Double(0));
			double load;
			for(int i=0; i < npoints; i++)
			{
				double value=i*1.0/(npoints-1);
				load=value*4.0-2.0;
				double A=(GaussianMath.erfApproximation(load)+1)/2.0;
  			v.add(new Double(A));
  			
			}
			v.add(new Double(1.0));
			
			return v;
			
			
		}
		
}
