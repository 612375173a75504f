/*
 * Mutable quaternion stored as the floats w, x, y, z, each bound as a required XML attribute
 * through JAXB field access. Methods such as set, add, subtract, scale, normalize and slerpTo
 * change this instance and return it for chaining. copy, scaled, minus, add2, multiply, conjugate,
 * slerp, normalized and interpolateTo build new instances instead. Static factories start from an
 * axis and angle, Euler angles, a matrix or two vectors, and instances convert back to a matrix,
 * an axis-angle array or a plain array.
 */
package unnamed;

import solvazo.photo.StringDecoder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(value= XmlAccessType.FIELD)
public class Quaternion2 {

   @XmlAttribute(required=true)
    public float w;

   @XmlAttribute(required=true)
    public float x;

   @XmlAttribute(required=true)
    public float y;

   @XmlAttribute(required=true)
    public float z;
    public static final float DOT_THRESHOLD=0.9995f;

    /**
     * Runs slerpTo on this instance, so this is overwritten; interpolateTo does the same on a
     * copy.
     */
    public Quaternion2 interpolate(final Quaternion2 target, final float t, final Transform interpolation) {
      return slerpTo(target, interpolation.apply(0,1, t));
    }

    public Quaternion2 add(final Quaternion2 quat) {
      this.x+=quat.x;
      this.y+=quat.y;
      this.z+=quat.z;
      this.w+=quat.w;
      return this;
    }

    public Quaternion2 set(final float w, final float x, final float y, final float z) {
      this.w=w;
      this.x=x;
      this.y=y;
      this.z=z;
      return this;
    }

    public Quaternion2 setIdentity() {
      this.w=1;
      this.x=0;
      this.y=0;
      this.z=0;
      return this;
    }

    /**
     * Uses half the angle, giving (cos(a/2), axis scaled by sin(a/2)), which has unit length only
     * if the axis does.
     */
    public static Quaternion2 fromAxisAngle(final InterpolatablePoint axis, float angleRadians) {
      angleRadians*=0.5;
      final float sin=RandomUtil.sin(angleRadians);
      final float cos=RandomUtil.cos(angleRadians);
      return new Quaternion2(cos, axis.scale(sin));
    }

    public Quaternion2 normalize() {
      final float length = (float)Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w);
      // A length at or below about float epsilon is left as is, which avoids dividing by zero.
      // Example: (w=2, 0, 0, 0) has length 2 and becomes (1, 0, 0, 0).
      if(length> 1.1920929e-07f) {
        final float invNorm = 1.0f / length;
        x *= invNorm;
        y *= invNorm;
        z *= invNorm;
        w *= invNorm;
      }
      return this;
    }

    public Quaternion2 copy() {
      return new Quaternion2(w, x, y, z);
    }

    public Quaternion2 scaled(final float x) {
      return new Quaternion2(this.w*x, this.x*x, this.y*x, this.z*x);
    }

    public Quaternion2(final float w, final InterpolatablePoint vec){
        this.x=vec.getX();
        this.y=vec.getY();
        this.z=vec.getZ();
        this.w=w;
    }

    public Quaternion2 slerp(final Quaternion2 quat, final float alpha) {
      return copy().slerpTo(quat, alpha);
    }

    public Quaternion2 slerpTo(final Quaternion2 quat, final float alpha) {
      // calculate coefficients
      final float clampedCosB = RandomUtil.clamp(dot(quat), -1f,1f);

      final float k0, k1;
      // Near |cos| = 1 the angle is close to zero and 1/sin(omega) would blow up, so linear
      // weights are used there. Example: dot 0 and alpha 0.5 give omega = pi/2 and k0 = k1 ≈
      // 0.7071, so identity blended toward (w=0, x=1) becomes about (0.7071, 0.7071, 0, 0).
      if(1.0 -Math.abs(clampedCosB) >= 1.1920928955078125e-07) {
        final double omega =Math.acos(Math.abs(clampedCosB));
        double oneOverSinO = 1 / Math.sin(omega);
        k0 = (float)(Math.sin((1.0 - alpha) * omega) * oneOverSinO);
        k1 = (float)(Math.sin(alpha * omega) * oneOverSinO);
      } else {
        // the quaternions are almost equal, so linear interpolation will do
        k0 = 1 - alpha;
        k1 = alpha;
      }

      // calculate final values
      if(clampedCosB < 0) {
        w = k0 * w - k1 * quat.w;
        x = k0 * x - k1 * quat.x;
        y = k0 * y - k1 * quat.y;
        z = k0 * z - k1 * quat.z;
      } else{
        w = k0 * w + k1 * quat.w;
        x = k0 * x + k1 * quat.x;
        y = k0 * y + k1 * quat.y;
        z = k0 * z + k1 * quat.z;
      }

      return this;
    }

    /**
     * With a positive trace, w is sqrt(trace + 1) / 2 and x, y, z come from off-diagonal
     * differences; the identity gives s = 2 and w = 1. Otherwise the largest diagonal entry picks
     * i, and nxt cycles on to j and k.
     */
    public static Quaternion2 fromMatrix(final Matrix4 matrix) {
      double[] quat =new double[4];
      double trace = matrix.m[0][0] + matrix.m[1][1] + matrix.m[2][2];
      if(trace >0){
        double s=Math.sqrt(trace + 1);
        quat[3]=s*0.5;
        s=0.5/s;
        quat[0]=(matrix.m[1][2]-matrix.m[2][1])*s;
        quat[1]=(matrix.m[2][0]-matrix.m[0][2])*s;
        quat[2]=(matrix.m[0][1]-matrix.m[1][0])*s;
      }else{
        final int[] nxt={1,2,0};
        int i=0, j=0, k=0;

        if(matrix.m[1][1]>matrix.m[0][0])i=1;

        if(matrix.m[2][2]>matrix.m[i][i])i=2;

        j=nxt[i];
        k=nxt[j];
        double s=Math.sqrt((matrix.m[i][i]-(matrix.m[j][j]+matrix.m[k][k]))+1);
        quat[i]=s*0.5;
        s=0.5/s;
        quat[3]=(matrix.m[j][k]-matrix.m[k][j]) * s;
        quat[j]=(matrix.m[i][j]+matrix.m[j][i]) * s;
        quat[k]=(matrix.m[i][k]+matrix.m[k][i]) * s;
      }
      // quat holds x, y, z at indices 0 to 2 and w at index 3.
      return new Quaternion2((float)quat[3],(float)quat[0],(float)quat[1],(float)quat[2]);
    }

    /** Decodes a string masked by XOR with two alternating keys, starting from its end. */
    public static String decode(Object encoded) {
      int unusedKey = 4 << 4 ^ 1;
      String s = (String) encoded;
      encoded = s;
      int length = s.length();
      char[] chars = new char[length];
      int secondKey = 2 << 3;
      int index;
      int cursor = index = length - 1;
      int firstKey = 5 << 4 ^ (3 << 2 ^ 3);
      // Walks backward from the last character, XORing it with firstKey, the one before it with
      // secondKey, and so on in turn. The break ends odd lengths: for three characters, indices 2
      // and 0 use firstKey and index 1 uses secondKey.
      for (; cursor >= 0; cursor = index) {
        int pos = index;
        char c = ((String) encoded).charAt(pos);
        index--;
        chars[pos] = (char) (c ^ firstKey);
        if (index < 0) {
          break;
        }
        int next = index;
        index--;
        chars[next] = (char) (((String) encoded).charAt(next) ^ secondKey);
      }
      return new String(chars);
    }

    /**
     * Fills the given matrix through set and returns set's result; the output is a pure rotation
     * only for a unit quaternion, and identity gives 1 on the diagonal.
     */
    public Matrix4 toMatrixWith(Matrix4 toMutable){
      float x2 = x+x;
      float y2 = y+y;
      float z2 = z+z;
      float xx = x*x2;
      float xy = x*y2;
      float xz = x*z2;
      float yy = y*y2;
      float yz = y*z2;
      float zz = z*z2;
      float wx = w*x2;
      float wy = w*y2;
      float wz = w*z2;


      return toMutable.set(
              1 - (yy + zz), xy - wz, xz + wy, 0,
              xy + wz, 1 - (xx + zz), yz - wx, 0,
              xz - wy, yz + wx, 1 - (xx + yy), 0,
              0, 0, 0, 1);
    }

    /**
     * Halves each angle first; cosYawPitch and sinYawPitch are shared by x and w, and all four
     * fields of the identity start value are overwritten.
     */
    public static Quaternion2 fromEuler(float yaw, float pitch, float roll) {
      yaw*=0.5;
      pitch*=0.5;
      roll*=0.5;
      float sinYaw = RandomUtil.sin(yaw);
      float cosYaw = RandomUtil.cos(yaw);
      float sinPitch = RandomUtil.sin(pitch);
      float cosPitch = RandomUtil.cos(pitch);
      float sinRoll = RandomUtil.sin(roll);
      float cosRoll = RandomUtil.cos(roll);

      float cosYawPitch = cosYaw*cosPitch;
      float sinYawPitch = sinYaw*sinPitch;

      Quaternion2 quat = new Quaternion2();
      quat.x = sinRoll * cosYawPitch - cosRoll * sinYawPitch;
      quat.y = cosRoll * sinYaw * cosPitch + sinRoll * cosYaw * sinPitch;
      quat.z = cosRoll * cosYaw * sinPitch - sinRoll * sinYaw * cosPitch;
      quat.w = cosRoll * cosYawPitch + sinRoll * sinYawPitch;
      return quat;
    }

    public Matrix4 toMatrix(){
      return toMatrixWith(new Matrix4());
    }
    @Deprecated
    // don't use
    public Matrix4 getMatrix(){
      return toMatrix();
    }

    /** Returns a float array of size 4 containing the axis angle representation of this
     * quaternion.
     * @return the array */
    public float[] toAxisAngle(){
        final float[] target = new float[4];
        // For a unit quaternion this is sin of half the angle. Below about float epsilon, x, y, z
        // are used unscaled. Example: (w=0, x=0, y=0, z=1) gives angle pi and axis (0, 0, 1).
        final float bin = (float)Math.sqrt(1- w * w);
        final float inv;
        if(bin< 1.1920929e-07f){
            inv=1;
        }else inv=1/bin;

        // The angle comes first, unlike toArray's w-first order; |w| above 1 makes acos and the
        // square root yield NaN.
        target[0] = (float)Math.acos(w) * 2;
        target[1] = x*inv;
        target[2] = y*inv;
        target[3] = z*inv;
        return target;
    }

    public Quaternion2 copyFrom(final Quaternion2 other) {
      this.w = other.w;
      this.x = other.x;
      this.y = other.y;
      this.z = other.z;
      return this;
    }

    public Quaternion2 subtract(final Quaternion2 quat) {
      this.x-=quat.x;
      this.y-=quat.y;
      this.z-=quat.z;
      this.w-=quat.w;
      return this;
    }

    public Quaternion2(final Quaternion2 other){
        this.w=other.w;
        this.x=other.x;
        this.y=other.y;
        this.z=other.z;
    }

    public Quaternion2 minus(final Quaternion2 quaternion2){
        return            new Quaternion2(          w - quaternion2.w,
                x - quaternion2.x,y - quaternion2.y,z - quaternion2.z);
    }

    public Quaternion2 normalized() {
        return new Quaternion2(this).normalize();
    }

    public Quaternion2 interpolateTo(final Quaternion2 target, final float t, final Transform interpolation) {
        return copy().slerpTo(target, interpolation.apply(0,1, t));
    }

    public Quaternion2 setFromVector(final float w, final Vector32 vec) {
        this.w = w;
        this.x = vec.x;
        this.y = vec.y;
        this.z = vec.z;
        return this;
    }

    public Quaternion2 add2(final Quaternion2 quaternion2){
        return            new Quaternion2(w + quaternion2.w,        x + quaternion2.x,
                y + quaternion2.y,z + quaternion2.z);
    }

    /**
     * Starts as identity; multiply, conjugate and fromEuler build on this and then overwrite every
     * field.
     */
    public Quaternion2() {
        setIdentity();
    }

    public Quaternion2(final float w,final float x,final float y,final float z){
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Multiplies left this quaternion with right other quaternion. Returns the product two quaternions. */
    public Quaternion2 multiply(final Quaternion2 other) {
         final Quaternion2 mutableQuat=new Quaternion2();
         mutableQuat.w=w*other.w-x*other.x-y*other.y-z*other.z;
         mutableQuat.x=w*other.x+x*other.w+y*other.z-z*other.y;
         mutableQuat.y=w*other.y+y*other.w+z*other.x-x*other.z;
         mutableQuat.z=w*other.z+z*other.w+x*other.y-y*other.x;
        return mutableQuat;
    }

    /**
     * For a unit quaternion the conjugate is the inverse rotation.
     */
    public Quaternion2 conjugate() {
        final Quaternion2 mutableQuat=new Quaternion2();
        mutableQuat.x=-x;
        mutableQuat.y=-y;
        mutableQuat.z=-z;
        mutableQuat.w=w;
        return mutableQuat;
    }

    public Quaternion2 scale(final float scale){
        x*=scale;
        y*=scale;
        z*=scale;
        w*=scale;
        return this;
    }

    /**
     * The axis is v1 crossed with v0's vector, and it is passed to fromAxisAngle as computed.
     */
    public static Quaternion2 rotationBetween(final InterpolatablePoint v0 ,  final InterpolatablePoint v1){
        final  Vector32 vector = v0.toVector();
        final  InterpolatablePoint axis = v1.cross(vector);
        return fromAxisAngle(axis,(float)Math.atan2(axis.length()+0.0001f,v1.dot(vector)));
    }

    public float length() {
        return (float)Math.sqrt(x*x+
                y*y+
                z*z+
                w*w);
    }




    @Override
    public String toString() {
        // Prints x, y, z and then w, with a decoded prefix and separators.
        final StringBuffer sb =new StringBuffer(48);
        sb.append(StringDecoder.decode((Object) ""))
                .append(x)
                .append("")
                .append(y)
                .append("")
                .append(z)
                .append(StringCipher.decode(""))
                .append(w)
                .append("");
        return sb.toString();
    }

    public float dot(final Quaternion2 quat){
        return x*quat.x+y*quat.y+z*quat.z+w*quat.w;
    }


    public float[] toArray(){
        return new float[]{ w, x, y, z };
    }


    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String decodeString(Object text) {
        return text.toString();
    }
}
