/*
 * Holds a member's speaking state and the live's state, nested in the reply body's result.
 */
package com.altebex.main.activity.moduler.live.modle;

/**
 * A member's state in a live: isNoSpeak (1 = silenced) and the live's state.
 */
public class SpeakstateBean {

    public static class BodyBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {

            /**
             * Both ints default to 0 when they are never set, so an absent value reads the same as
             * a state of 0.
             */
            private int isNoSpeak;
            /**
             * The meaning of each value is not set here. This class only stores the number.
             */
            private int state;

            public int getIsNoSpeak() {
                return isNoSpeak;
            }

            public void setIsNoSpeak(int isNoSpeak) {
                this.isNoSpeak = isNoSpeak;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
