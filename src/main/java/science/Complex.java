package science;

/**
 * Every arithmetic and function method overwrites this in place and returns this so calls can
 * chain; clone first to keep the original operand.
 */
public class Complex implements Cloneable {
  
  //
  //  @post this = (NaN, NaN)
  //
  public Complex()
  {
    // The default is (NaN, NaN), so arithmetic on an unset number yields NaN rather than a
    // plausible value.
    x = Double.NaN;
    y = Double.NaN;
  }
  

  //
  //  @post this = (x, 0)
  //
  public Complex(double x)
  {
    this.x = x;
    y = 0;
  }
  

  //
  //  @post this = (x,y)
  //
  public Complex(double x, double y)
  {
    this.x = x;
    this.y = y;
  }
  
  
  //
  // @post returns a copy of this
  //
  public Object clone()
  {
      // Both fields are doubles, so the shallow Object.clone gives a fully independent copy.
      Object o = null;
      try {
        o = super.clone();
      } catch(CloneNotSupportedException e) {
        System.err.println("MyObject can't clone");
      }
      return o;
  }
  
  //
  //  @post the values of this are replaced with the values of z
  //
  public Complex set(Complex z)
  {
    x = z.x;
    y = z.y;
    return this;
  }
     

  //
  //  @post this = real, imaginary is unchanged
  //
  public void setReal(double real)
  {
    x = real;
  }
  
  
  //
  //  @result the real part of this in z=x+iy
  //
  public double getReal()
  {
    return x;
  }

  
  //
  //  @post this = imaginary, real is unchanged
  //
  public void setImaginary(double imaginary)
  {
    y = imaginary;
  }
  
  //
  //  @result the imaginary part of this in z=x+iy
  //
  public double getImaginary()
  {
    return y;
  }

  
  //
  // @result The magnitude of z, i.e. sqrt(x*x+y*y)
  //
  public double getMagnitude()
  {
    // Example: (3,4) gives 5.
    return Math.sqrt(x*x + y*y);
  }
  
  
  //     @post [the magnitude of this] = magnitude, direction is unchanged
  //
  public void setMagnitude(double magnitude)
  {
    // A zero number has direction atan2(0,0) = 0, so setMagnitude(2) on (0,0) gives (2,0). A
    // negative magnitude points the opposite way.
    setFromPolar(magnitude, getDirection());
  }

  
  //
  // @result the direction of z between -PI and +PI
  //
  public double getDirection()
  {
    // The result lies in [-PI, PI]: (-1, 0.0) gives PI, while (-1, -0.0) gives -PI.
    return Math.atan2(y, x);
  }
  
  
  //
  // @post [the direction of this] = direction, magnitude is unchanged
  //
  public void setDirection(double direction)
  {
    // On (0,0) the magnitude is 0, so the number stays zero whatever the direction.
    setFromPolar(getMagnitude(), direction);
  }
  
  
  ///
  // Set a complex number from polar coordinates
  //
  //  @post this = magnitude*exp(direction*i)
  //
  private void setFromPolar(double magnitude, double direction)
  {
    // Both parts come from the parameters, not the fields, so overwriting x first does not disturb
    // y.
    x = magnitude*Math.cos(direction);
    y = magnitude*Math.sin(direction);
  }
  
  
  
  //
  //  @post this <- this+z
  //
  public Complex add(Complex z)
  {
    x += z.x;
    y += z.y;
    return this;
  }
  
  
  //
  //  @post this <- this+d
  //
  public Complex add(double d)
  {
    x += d;
    return this;
  }
  
  
  //
  //  @post this <- this-z
  //
  public Complex subtract(Complex z)
  {
    x -= z.x;
    y -= z.y;
    return this;
  }
  
  
  /**
   * Subtract a real.
   */
  public Complex subtract(double d)
  {
    x -= d;
    return this;
  }
  
  
  /**
   *      This = this * -1
   */
  public Complex negate()
  {
    x = -x;
    y = -y;
    return this;
  }
  
  
  /**
   *      This = this * z
   */
  public Complex multiply(Complex z)
  {
    // Temporaries are needed because the imaginary part still reads the old x. Example:
    // (1,2)*(3,4) = (-5,10).
    double real = x * z.x - y * z.y;
    double imag = x * z.y + y * z.x;
    x = real;
    y = imag;
    return this;
  }
  
  
  /**
   *      This = this * d
   */
  public Complex multiply(double d)
  {
    x *= d;
    y *= d;
    return this;
  }
  
  
  /**
   *  This = this/z
   */
  public Complex divide(Complex z)
  {
    // r is |z|^2. A zero divisor gives NaN or infinite parts, not an exception. Example:
    // (1,2)/(1,1) has r=2 and gives (1.5,0.5).
    double r = z.x*z.x + z.y*z.y;
    double real = (x * z.x + y * z.y) / r;
    double imag = (y * z.x - x * z.y) / r;
    x = real;
    y = imag;
    return this;
  }
  
  
  /**
   *  Divide a complex number by a real.
   */
  public Complex divide(double d)
  {     
    // Dividing by 0.0 gives infinite or NaN parts, not an exception.
    x /= d;
    y /= d;
    return this;
  }
  
  
  /**
   *  Find invert of a complex number.
   * @return the inverse of the this
   */
  public Complex invert()
  {
    // 1/z = conjugate(z)/|z|^2, hence y is divided by -r. Example: (0,2) becomes (0,-0.5).
    double r = x*x + y*y;
    x /= r;
    y /= -r;
    return this;
  }
  
  
  /**
   *
   *  Conjugate
   */
  public Complex conjugate()
  {
    y = -y;
 
    return this;
  }
  
  
  /**
   * Absolute value
   */
  public double abs()
  {
    return getMagnitude();
  }


  /**
   * This overloads rather than overrides Object.equals(Object). Parts compare with ==, so a NaN
   * part never matches and 0.0 matches -0.0.
   */
  public boolean equals(Complex z)
  {
    if (z.x == x && z.y == y)
      {
        return true;
      } 
    else 
      {
        return false;
      }
  }


  //
  //  @post exp(this)
  //
  public Complex exp()
  {
    // e^x is saved before x is overwritten. Both lines read y, which is overwritten last. Example:
    // (0,PI) gives about (-1,0).
    double exp_x = Math.exp(x);

    x = exp_x * Math.cos(y);
    y = exp_x * Math.sin(y);
    return this;
  }
  
     
  //
  //  @post log(this)
  //
  public Complex log()
  {
    // Principal logarithm: the real part is log|z| and the imaginary part is atan2 in [-PI, PI]. A
    // zero input gives (-Infinity, 0).
    double real = Math.sqrt(x*x + y*y);  
    double imag = Math.atan2(y, x);
    if (imag > Math.PI)
      imag -= 2.0*Math.PI;
    
    x = Math.log(real);
    y = imag;
    
    return this;
  }
  

  //
  //  @post sqrt(this)
  //
  public Complex sqrt()
  {
    // Principal root with a non-negative real part. The imaginary sign follows y. Examples: (3,4)
    // gives (2,1), and (-4,0) gives (0,2).
    double r = Math.sqrt(x*x + y*y);
    double real = Math.sqrt(0.5 * (r + x));
    double imag = Math.sqrt(0.5 * (r - x));
    if (y < 0.0)
      imag = -imag;

    x = real;
    y = imag;
   
    return this;
  }
  
  
  //
  //  @post this ^ z
  //
  public Complex pow(Complex z)
  {
    // Computed as exp(z*log(this)), so it follows the principal branch of log.
    return ( log().multiply(z).exp() );
  }
  
  
  //
  //  @post this ^ d
  //
  public Complex pow(double d)
  {
    return ( log().multiply(d).exp() );
  }
  
  
  /**
   * Sine
   */
  public Complex sin()
  {
    double real = Math.sin(x) * cosh(y);
    double imag = Math.cos(x) * sinh(y);
    
    x = real;
    y = imag;
    
    return this;
  }
  
  
  
  /**
   * Cosine
   */
  public Complex cos()
  {
    double real = Math.cos(x) * cosh(y);
    double imag = -Math.sin(x) * sinh(y);
    
    x = real;
    y = imag;
    
    return this;
  }
  
  
  /**
   * Tangent
   */
  public Complex tan()
  {
    // cos is taken on a copy before sin() overwrites this.
    Complex cos = (Complex) clone();
    cos.cos();

    return this.sin().divide(cos);
  }
  
  
  /**
   * Complex Arctangent.
   */
  public Complex atan()
  {
    // atan(z) = -i/2 * (log(1+iz) - log(1-iz))
    Complex ZP = new Complex(1-y, x);
    // For z=x+iy, 1+iz = (1-y, x) and 1-iz = (1+y, -x). Both are built before this is overwritten
    // with -i.
    Complex ZM = new Complex(1+y, -x);
    
    this.x = 0.0;
    this.y = -1.0;
    
    return multiply(ZP.log().subtract(ZM.log()).divide(2.0));
  }
  
  
  /**
   * Hyperbolic sine
   */
  public Complex sinh()
  {
    double real = sinh(x) * Math.cos(y);
    double imag = cosh(x) * Math.sin(y);
    
    x = real;
    y = imag;
    
    return this;
  }
  
  
  /**
   * Hyperbolic cosine
   */
  public Complex cosh()
  {
    double real = cosh(x) * Math.cos(y);
    double imag = sinh(x) * Math.sin(y);
    
    x = real;
    y = imag;
    
    return this;
  }
  
  
  /**
   * Hyperbolic tangent
   */
  public Complex tanh()
  {
    Complex cosh = (Complex) clone();
    cosh.cosh();
    
    return this.sinh().divide(cosh);
  }
  
  
  /**
   * Complex hyperbolic arctangent
   */
  public Complex atanh()
  {
    // atanh(z) = (log(1+z) - log(1-z))/2. The copy becomes 1-z as -(z-1) before this is changed.
    Complex operand2 = (Complex) clone();
    operand2.subtract(1).negate().log();
    
    return add(1).log().subtract(operand2).divide(2);
  }

  //
  //  @result hyperbolic sine of x
  // sinh(x) = (exp(x) - exp(-x)) / 2
  //
  private double sinh(double x)
  {
    return (Math.exp(x) - Math.exp(-x)) / 2;
  }
  
  
  //
  //  @result hyperbolic cosine of x
  // cosh(x) = (exp(x) + exp(-x)) / 2
  //
  private double cosh(double x)
  {
    return (Math.exp(x) + Math.exp(-x)) / 2;
  }
  
  
  
  
  //
  // @result a string representation of this
  //
  public String toString()
  {
    return new String ( "(" + x + "," + y + ")" );
  }
  
  
  
  //
  // --- private data section -----------------------------------
  //
  double          x;   // value of real part
  double          y;   // value of imaginary part
  
  public static final Complex ZERO = new Complex( 0 );
  public static final Complex UNITY = new Complex( 1 );      
  
}
