/*
 * Holds a department and a job title as two separate strings. Both are null after the no-argument
 * constructor, and the two-argument constructor takes department first, then jobTitle.
 */
package com.zoho.scanner.model;

/**
 * A department and job title read from a card.
 */
public class Job {
    private String department;
    private String jobTitle;

    public Job() {
    }

    public Job(String department, String jobTitle) {
        this.department = department;
        this.jobTitle = jobTitle;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }
}
