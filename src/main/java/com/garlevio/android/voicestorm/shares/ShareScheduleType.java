package com.garlevio.android.voicestorm.shares;

/**
 * The kind of list a shares screen shows: posts shared, shares waiting for their date, or
 * approved posts.
 */
public enum ShareScheduleType {
  SHARED, SCHEDULED, APPROVED
}
