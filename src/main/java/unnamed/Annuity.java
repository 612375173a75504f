package unnamed;

public final class Annuity {

  private Annuity() {
  }

  /**
   * Calculate the period payment (annuity) of a future value, a present value,
   * number of periods and the fixed interest rate for each period, specifying
   * whether payments are made at the beginning or at the end of the periods.
   *
   * @param interestRatePerPeriod Fixed interest rate for each period
   * @param periodCount Number of periods
   * @param presentValue Present Value
   * @param futureValue Future Value
   * @param paymentAtBeginPeriod Whether payments are made at the beginning or at the end of the periods
   * @return the Payment
   */
  public static double payment(
                         final double interestRatePerPeriod,
                         final double periodCount,
                         final double presentValue,
                         final double futureValue,
                         final boolean paymentAtBeginPeriod) {
    double payment = 0;
    
    if(interestRatePerPeriod == 0) {
        payment = (-1 * (futureValue + presentValue) / (periodCount));
    } else {
        double rate = interestRatePerPeriod + 1;
    
        payment = (futureValue + presentValue * Math.pow(rate, periodCount)) * interestRatePerPeriod /
            ((paymentAtBeginPeriod ? rate : 1) * (1 - Math.pow(rate, periodCount)));
    }

    return payment;
  }

  /**
   * Calculate the present value of a future value, period payment (annuity), the fixed interest rate
   * for each period and the number of periods, specifying whether payments are made at the beginning
   * or at the end of the periods.
   *
   * @param interestRatePerPeriod Fixed interest rate for each period
   * @param periodCount Number of periods
   * @param periodPayment Payment made each period
   * @param futureValue Future Value
   * @param paymentAtBeginPeriod Whether payments are made at the beginning or at the end of the periods
   * @return present value
   */
  public static double presentValue(
                              final double interestRatePerPeriod,
                              final double periodCount,
                              final double periodPayment,
                              final double futureValue,
                              final boolean paymentAtBeginPeriod) {
    double presentValue = 0;

    if(interestRatePerPeriod == 0) {
      presentValue = -1 * (periodCount * periodPayment + futureValue);
    } else {
      double rate = interestRatePerPeriod + 1;
  
      presentValue = ((1 - Math.pow(rate, periodCount)) / interestRatePerPeriod  *
                      (paymentAtBeginPeriod ? rate : 1) * periodPayment - futureValue) /
                     Math.pow(rate, periodCount);
    }

    return presentValue;
  }

  /**
   * Calculate the number of periods of a future value, a present value, the
   * fixed interest rate for each period and the period payment (annuity),
   * specifying whether payments are made at the beginning or at the end of the periods.
   *
   * @param interestRatePerPeriod Fixed interest rate for each period
   * @param periodPayment Payment made each period
   * @param presentValue Present Value
   * @param futureValue Future Value
   * @param paymentAtBeginPeriod Whether payments are made at the beginning or at the end of the periods
   * @return the number of periods (NPer)
   */
  public static double periods(
                         final double interestRatePerPeriod,
                         final double periodPayment,
                         final double presentValue,
                         final double futureValue,
                         final boolean paymentAtBeginPeriod) {
    double numberOfPeriods = 0;
    
    if(interestRatePerPeriod == 0) {
      numberOfPeriods = (-1 * (futureValue + presentValue) / periodPayment);
    } else {
      double rate = interestRatePerPeriod + 1;
    
      double payment = (paymentAtBeginPeriod ? rate : 1) * periodPayment / interestRatePerPeriod;
      double accumFutureValueAndPayment =  payment - futureValue;
      double accumPresentValueAndPayment =  payment + presentValue;

      double numerator = accumFutureValueAndPayment < 0 ? 
              Math.log(futureValue - payment) : Math.log(payment - futureValue);
      double denominator = accumFutureValueAndPayment < 0 ? 
              Math.log(-presentValue - payment) : Math.log(accumPresentValueAndPayment);
      double base = Math.log(rate);
  
      numberOfPeriods = (numerator - denominator) / base;
    }
    
    return numberOfPeriods;
  }

  /**
   * Calculate the future value of a period payment (annuity), a present value, number of periods and
   * the fixed interest rate for each period, specifying whether payments are made at the beginning or
   * at the end of the periods.
   *
   * @param interestRatePerPeriod Fixed interest rate for each period
   * @param periodCount Number of periods
   * @param periodPayment Payment made each period
   * @param presentValue Present Value
   * @param paymentAtBeginPeriod Whether payments are made at the beginning or at the end of the periods
   * @return the Future Value
   */
  public static double futureValue(
                             final double interestRatePerPeriod,
                             final double periodCount,
                             final double periodPayment,
                             final double presentValue,
                             final boolean paymentAtBeginPeriod) {
    double futureValue = 0;

    if(interestRatePerPeriod == 0) {
      futureValue = (-1 * (presentValue + periodCount * periodPayment));
    } else {
      double rate = interestRatePerPeriod + 1;
  
      futureValue = (1 - Math.pow(rate, periodCount)) *
                    (paymentAtBeginPeriod ? rate : 1) * periodPayment / interestRatePerPeriod -
                    presentValue * Math.pow(rate, periodCount);
    }

    return futureValue;
  }

  /**
   * Calculate the present value of a series of future values.
   *
   * @param interestRatePerPeriod Fixed interest rate for each period
   * @param futureValues each future value
   * @return the presentValue
   */
  public static double presentValueOfSeries(
                              final double interestRatePerPeriod,
                              final double[] futureValues) {
      
    double presentValue = 0;
    double denominator = interestRatePerPeriod + 1;

    for (final double futureValue : futureValues) {
      presentValue += futureValue / denominator;
      denominator *= interestRatePerPeriod + 1;
    }

    return presentValue;
  }

}
