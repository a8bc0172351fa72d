/*
 * Records one share: the article id, the sourceType as a string and an invitation code, each set
 * separately.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Share of an article, video or poster.
 */
public class ShareRecordBody {
    private String articleId;
    private String sourceType;
    private String invCode;

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setInvCode(String invCode) {
        this.invCode = invCode;
    }
}
