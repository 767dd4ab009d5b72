package com.symezo.inyabookapp.mmnrc;

/**
 * Reasons an NRC string can fail format checking.
 */
public enum NRCFormatError {

  /**
   * The whole value does not match the expected NRC layout.
   */
  INVALID_NRC,

  INVALID_NAING,

  REQUIRED_NAING,

  REQUIRED_STATE_VALUE,

  /// State/Division is not valid
  INVALID_STATE,

  /// District is required
  REQUIRED_DISTRICT,

  /// District is not valid
  INVALID_DISTRICT,

  /// Register Number is required
  REQUIRED_REGNO_VALUE,

  /// Register Number is not valid
  INVALID_REGNO

}
