package com.altebex.main.activity.moduler.live.modle;

/**
 * Reply of setting a live experience (feeling) shown, top or good: result true when done.
 */
public class SetExperBena {

    public static class BodyBean {

        private boolean result;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
