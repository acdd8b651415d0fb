/*
 * Data holder for one rating submission: the rated place's id plus whole-number scores for
 * environment, machine and services, filled by the publish screen before being sent.
 */
package com.valvavia.coffenet.comment.modle;

public class CommentRequest {

    /**
     * Id of the place being rated, copied from the bean passed to the publish screen.
     */
    private String id;
    private int environmentScore;
    private int machineScore;
    private int servicesScore;

    public int getMachineScore() {
        return machineScore;
    }

    public void setMachineScore(int machineScore) {
        this.machineScore = machineScore;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getEnvironmentScore() {
        return environmentScore;
    }

    public void setEnvironmentScore(int environmentScore) {
        this.environmentScore = environmentScore;
    }

    public int getServicesScore() {
        return servicesScore;
    }

    public void setServicesScore(int servicesScore) {
        this.servicesScore = servicesScore;
    }

    public String getId() {
        return id;
    }
}
