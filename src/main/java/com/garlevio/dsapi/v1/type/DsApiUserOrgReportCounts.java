/*
 * Counts of users in each OrganizationalSearchTypeEnum scope, one field per scope.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiUserOrgReportCounts {
    public int directReports;
    public int extendedReports;
    public int fullOrganization;
}
