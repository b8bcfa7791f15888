/*
 * Holds one multiple-choice question as six strings; no constructor or setter assigns them, so a
 * mapper such as Gson must fill the private fields by name.
 */
package lanronix.mcq.contractlawmcq;

/** One question of data/LawOfContract, filled by field name. */
public class MCQ_Question {
    /**
     * A key missing from the node leaves its field null.
     */
    private String question, option1, option2, option3, option4, correctAnswerNumber;

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getCorrectAnswerNumber() {
        return correctAnswerNumber;
    }
}
